/*
 * Routes panel actions to a text sticker scene. Cancel dismisses the target's view, and confirm
 * shows the scene's current sticker view again, with null as the second argument.
 */
package app.ui;

public final class PanelConfirmCallback implements PanelActionListener {
    public final EditTextStickerScene scene;
    public final ActionTarget target;

    public PanelConfirmCallback(EditTextStickerScene editTextStickerScene, ActionTarget f) {
        this.scene = editTextStickerScene;
        this.target = f;
    }

    @Override
    public final void onCancel() {
        this.target.dismissView();
    }

    @Override
    public final void onConfirm() {
        EditTextStickerScene textScene = this.scene;
        // currentStickerView is the item stored by the bubble listener's onEditClick when a panel
        // reset callback exists.
        textScene.showSticker(textScene.currentStickerView, null);
    }
}
