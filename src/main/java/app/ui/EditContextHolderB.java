/*
 * Immutable holder that keeps one VideoMixEditingMaterialScene in a public final field.
 */
package app.ui;

public final class EditContextHolderB {
    public final VideoMixEditingMaterialScene editScene;

    public EditContextHolderB(VideoMixEditingMaterialScene scene) {
        this.editScene = scene;
    }
}
