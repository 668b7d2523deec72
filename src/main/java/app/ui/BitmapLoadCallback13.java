/*
 * Receives a loaded bitmap, logs the end of the bitmap fetch under the given event name, stores
 * the bitmap on the avatar holder and shows it in the holder's image view scaled to 24 dp.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapLoadCallback13 implements BitmapCallback15 {

    public final String eventName;
    public final AvatarHolder3 holder;

    public BitmapLoadCallback13(String eventName, AvatarHolder3 holder) {
        this.eventName = eventName;
        this.holder = holder;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        SearchServiceDelegate.service.trackEvent(LoadPhase.GET_BITMAP_END,
                eventName, false, false, null);
        // The unscaled bitmap is kept on the holder even when no view is attached, so a missing
        // view only skips display.
        holder.bitmap = bitmap;
        BitmapImageView avatarView = holder.imageView;
        if (avatarView != null) {
            Bitmap finalBitmap;
            if (bitmap != null) {
                finalBitmap = BitmapScaler.scaleBitmap(bitmap,
                        DimensionUtils2.pxToInt(DpConverter2.dpToPx(Integer.valueOf(24))));
            } else {
                finalBitmap = null;
            }
            avatarView.setImageBitmap(finalBitmap);
        }
    }
}
