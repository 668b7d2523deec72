/*
 * Sticker panel callback extended with a keyword that can be read, set or cleared.
 */
package app.ui;

public interface EditableStickerPanel<DATA> extends StickerPanelCallback4<DATA> {
    String getKeyword();

    void setKeyword(String str);

    void clearKeyword();
}
