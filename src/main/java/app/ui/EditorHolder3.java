/*
 * Holds one MaterialSceneDelegate, passed in at construction.
 */
package app.ui;

public final class EditorHolder3 {
    public final MaterialSceneDelegate editor;

    public EditorHolder3(MaterialSceneDelegate container) {
        this.editor = container;
    }
}
