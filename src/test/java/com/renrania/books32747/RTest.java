/*
 * Checks a packaged APK against the generated R class by running aapt and searching its text
 * output. One test matches every R field's id, type and name in the resource table. The other
 * checks that the main layout's WebView and ProgressBar carry their R.id values.
 */
package com.renrania.books32747;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {

    private static String dump(String what) throws Exception {
        // Arguments are split on single spaces, so no path may contain one.
        String[] command = ("aapt dump " + what).split(" ");
        return new String(new ProcessBuilder(command).start().getInputStream().readAllBytes());
    }

    @Test
    public void everyFieldIsPackagedUnderItsNumberTypeAndName() throws Exception {
        String table = dump("resources target/resources.apk");
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // For a field webview in id with value 0x7f0a0001, this builds "  resource
                // 0x7f0a0001 com.renrania.books32747:id/webview: ".
                String entry = String.format("  resource 0x%08x com.renrania.books32747:%s/%s: ",
                        field.getInt(null), type.getSimpleName(), field.getName());
                assertTrue(entry, table.contains(entry));
            }
        }
    }

    @Test
    public void layoutViewsCarryTheirIds() throws Exception {
        String tree = dump("xmltree target/resources.apk res/layout/activity_main.xml");
        // [^E]* cannot cross an E, so the id must come before the next element line.
        assertTrue(tree, tree.matches(String.format("(?s).*E: WebView [^E]*=@0x%08x\\s.*", R.id.webview)));
        assertTrue(tree, tree.matches(String.format("(?s).*E: ProgressBar [^E]*=@0x%08x\\s.*", R.id.progressBar)));
    }
}
