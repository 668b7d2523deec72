package app.ui;

/**
 * The editor's sticker layer as other parts of the editor reach it (through the DI container):
 * hiding it (while the advanced editor is open), showing it again, and restoring it after a save.
 */
public interface EditStickerApi {
    void showStickerLayer();

    void hideStickerLayer();

    void restoreStickerLayer();
}
