/*
 * At class initialization, stores the same three scene names, passed through
 * CollectionsJVM.newArrayList, as an array.
 */
package app.ui;

public final class LyricScenes {
    static {
        sceneNames = CollectionsJVM.newArrayList(new String[]{"autocut_list", "template_tab", "template_anchor"}).toArray(new String[0]);
    }
    public static final String[] sceneNames;
}
