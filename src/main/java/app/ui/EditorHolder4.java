/*
 * Static accessor returning the value held by ResourceHelper2.instance.
 */
package app.ui;

public final class EditorHolder4 {
    public static ResourceHelper2 getEditor() {
        return ResourceHelper2.instance.getValue();
    }
}
