package app.ui;

/**
 * Callback interface for sticker panel events
 */
public interface StickerPanelCallback2 {
    /**
     * Show, hide and refresh notifications carry no arguments.
     */
    void onShow();

    void onHide();

    void onRefresh();
}
