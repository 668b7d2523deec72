/*
 * Receives the gift image loaded for a GiftCollectionMessageCell and passes a copy of it, together
 * with that cell, to the cell's ImageReadyListener.
 */
package app.ui;

import android.graphics.Bitmap;

public final class GiftCollectionImageCallback implements BitmapReadyCallback {
    public final GiftCollectionMessageCell cell;
    public final ImageReadyListener listener;

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        // A failed load ends here, and the listener is not called.
        if (bitmap == null) {
            return;
        }
        // A mutable ARGB_8888 copy lets the listener change the bitmap; Bitmap.copy returns null
        // if the copy cannot be made.
        Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        ImageReadyListener imageReadyListener = this.listener;
        if (imageReadyListener != null) {
            imageReadyListener.onImageReady(copy, this.cell);
        }
    }

    public GiftCollectionImageCallback(GiftCollectionMessageCell giftCollectionMessageCell, ImageReadyListener imageReadyListener) {
        this.cell = giftCollectionMessageCell;
        this.listener = imageReadyListener;
    }
}
