set -e
mkdir -p target/public/values
awk 'BEGIN{print "<resources>"}/ class /{t=$5}/ int /{sub(";","",$6);print "<public type=\""t"\" name=\""$4"\" id=\""$6"\"/>"}END{print "</resources>"}' \
src/main/java/com/renrania/books32747/R.java >target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -S target/public --auto-add-overlay \
-I /usr/share/android-framework-res/framework-res.apk -F target/resources.apk
mvn -B test
