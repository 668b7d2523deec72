/*
 * Titled item that can bind itself into a PowerCell that shows sticker set items.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

public interface PowerCellBinder extends TitledItem {
    void bindCell(PowerCell<StickerSetItem> cell);
    @Override
    String getTitle();
}
