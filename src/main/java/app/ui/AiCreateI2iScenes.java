/*
 * At class initialization, passes three scene names to CollectionsJVM.newArrayList and stores that
 * list, converted to an array, in sceneNames.
 */
package app.ui;

public final class AiCreateI2iScenes {
    static {
        String[] strArr = {"autocut_list", "template_tab", "template_anchor"};
        sceneNames = CollectionsJVM.newArrayList(strArr).toArray(new String[0]);
    }
    public static final String[] sceneNames;
}
