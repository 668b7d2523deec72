/*
 * Immutable holder that keeps one VideoMixEditingMaterialScene in a public final field.
 */
package app.ui;

public final class EditContextHolderD {
    public final VideoMixEditingMaterialScene editScene;

    public EditContextHolderD(VideoMixEditingMaterialScene scene) {
        this.editScene = scene;
    }
}
