/*
 * Touch listener for stickers that is also told when an interactive sticker struct is updated.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;

public interface InteractStickerListener extends StickerTouchListener {
    void onInteractStickerUpdated(InteractStickerStruct interactStickerStruct);
}
