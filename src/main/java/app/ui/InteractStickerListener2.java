/*
 * Sticker touch listener for an InteractStickerHolder. A click asks the holder's photo view model,
 * if there is one, to show the swipe hint, and reports the click as handled.
 */
package app.ui;

import android.graphics.PointF;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2;

public final class InteractStickerListener2 implements StickerTouchListener {
    public final InteractStickerHolder owner;

    public InteractStickerListener2(InteractStickerHolder interactStickerHolder) {
        this.owner = interactStickerHolder;
    }

    @Override
    public final boolean onStickerClick(InteractStickerStruct interactSticker) {
        PhotoViewModelV2 photoViewModelV2 = this.owner.holder.photoViewModel;
        if (photoViewModelV2 != null) {
            photoViewModelV2.showSwipeHint();
        }
        return true;
    }

    @Override
    public final boolean onStickerDrag(InteractStickerStruct interactSticker, PointF pointF) {
        // Returning false leaves every drag unhandled by this listener.
        return false;
    }
}
