/*
 * Leaves the pure page mode: exitPurePage logs the exit, calls updatePreview with four false
 * flags, and clears the selection of the text sticker component when both the sticker component
 * and that text component exist.
 */
package app.ui;

public final class PurePageExitHandler {

    public final TextStickerApi host;

    public final EditPreviewApi2 editPreview;

    public final StickerComponent stickerComponent;

    public PurePageExitHandler(TextStickerHost api, EditPreviewApi2 editPreviewApi2, StickerComponent stickerComponent) {
        this.host = api;
        this.editPreview = editPreviewApi2;
        this.stickerComponent = stickerComponent;
    }

    public final void exitPurePage() {
        ToolsLog.info(InspirationLog.TAG_PURE_PAGE, "exit pure page");
        this.editPreview.updatePreview(false, false, false, false);
        // The sticker component may be null; then only the log and preview update happen.
        StickerComponent stickerComponent = this.stickerComponent;
        if (stickerComponent != null) {
            // The cast fixes the type of the generic result; an object of another type under TEXT
            // would fail here with ClassCastException.
            TextStickerView7 textStickerView = (TextStickerView7) stickerComponent.getComponent(StickerType4.TEXT);
            if (textStickerView != null) {
                textStickerView.clearSelection();
            }
        }
    }
}
