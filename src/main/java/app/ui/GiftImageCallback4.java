/*
 * Receives a loaded gift bitmap and shows it in one icon view, then marks the owning combo section
 * as loaded and redraws its root view. Null input, a failed bitmap creation or running out of
 * memory all end the callback silently. Record bookkeeping happens only for gifts from the LOCAL
 * source and only when the target view is still the section's current gift image.
 */
package app.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class GiftImageCallback4 implements BitmapReadyCallback {
    public final GiftTrayComboSection section;
    public final GiftRoomSource roomSource;
    public final ImageView imageView;
    /**
     * Passed to the preview store call, which runs only for LOCAL gifts.
     */
    public final int giftId;

    public GiftImageCallback4(GiftIconView giftIconView, GiftRoomSource giftRoomSource, GiftTrayComboSection giftTrayComboSection, int i) {
        this.imageView = giftIconView;
        this.roomSource = giftRoomSource;
        this.section = giftTrayComboSection;
        this.giftId = i;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        Bitmap bitmap2;
        // A null result from the loader is ignored and leaves the view's image unchanged.
        if (bitmap == null) {
            return;
        }
        // OutOfMemoryError is caught here, so a large bitmap drops the image instead of crashing
        // the callback.
        try {
            bitmap2 = Bitmap.createBitmap(bitmap);
            if (bitmap2 == null) {
                return;
            }
        } catch (OutOfMemoryError e) {
            return;
        }
        // A recycled bitmap cannot be drawn, so every update below, including the invalidate, is
        // skipped for it.
        if (!bitmap2.isRecycled()) {
            if (this.imageView != null) {
                this.imageView.setImageBitmap(bitmap2);
            }
            // The identity check skips the record update when the section has since moved on to a
            // different image view.
            if (this.roomSource == GiftRoomSource.LOCAL && this.imageView == this.section.giftImageView) {
                GiftMemoryMonitor.Data.saveGiftPreviewViewToStore(this.giftId, false);
                GiftSendRecord giftSendRecord = this.section.record;
                if (giftSendRecord != null) {
                    // Load time and a status of 0 are written separately, and each write is
                    // guarded because the record may be null.
                    giftSendRecord.imageLoadTime = System.currentTimeMillis();
                }
                GiftSendRecord giftSendRecord2 = this.section.record;
                if (giftSendRecord2 != null) {
                    giftSendRecord2.imageLoadStatus = 0;
                }
            }
            // Forces the section to redraw with the new image.
            this.section.rootView.invalidate();
        }
    }
}
