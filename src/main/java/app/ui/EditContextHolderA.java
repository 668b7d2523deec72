/*
 * Immutable holder that keeps one VideoMixEditingMaterialScene in a public final field.
 */
package app.ui;

public final class EditContextHolderA {
    public final VideoMixEditingMaterialScene editScene;

    public EditContextHolderA(VideoMixEditingMaterialScene scene) {
        this.editScene = scene;
    }
}
