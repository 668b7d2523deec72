package app.ui;

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;

/**
 * Listener interface for sticker selection events
 */
public interface StickerSelectionListener2 {
    /**
     * @param sticker The selected sticker model
     */
    void onStickerSelected(StickerItemModel sticker);

    /**
     * @param sticker The sticker that was affected
     * @param isSelected Whether the sticker is selected
     */
    void onStickerSelectionChanged(StickerItemModel sticker, boolean isSelected);
}
