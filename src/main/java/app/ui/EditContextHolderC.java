/*
 * Immutable holder that keeps one VideoMixEditingMaterialScene in a public final field.
 */
package app.ui;

public final class EditContextHolderC {
    public final VideoMixEditingMaterialScene editScene;

    public EditContextHolderC(VideoMixEditingMaterialScene scene) {
        this.editScene = scene;
    }
}
