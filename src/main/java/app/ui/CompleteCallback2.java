/*
 * Callback that, when its event fires, clears the host sticker view's pending edit flag and then
 * marks that view as completed.
 */
package app.ui;

public final class CompleteCallback2 implements ActionCallback9 {
    public final BaseTextStickerView host;

    public CompleteCallback2(BaseTextStickerView baseTextStickerView) {
        host = baseTextStickerView;
    }

    @Override
    public void onEvent() {
        BaseTextStickerView baseTextStickerView = host;
        baseTextStickerView.editState.isPending = false;
        baseTextStickerView.isCompleted = true;
    }
}
