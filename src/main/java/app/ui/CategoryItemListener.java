/*
 * Extends the sticker panel callback with an item change notification by index.
 */
package app.ui;

public interface CategoryItemListener<CATEGORY, DATA> extends StickerPanelCallback4<DATA> {
    public abstract void onItemChanged(int i, Object obj);
}
