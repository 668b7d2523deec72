/*
 * Takes a loaded gift bitmap, passes it through Bitmap.createBitmap and shows the result in the
 * gift icon view, then invalidates the view so it redraws with the new image.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public final class GiftImageCallback2 implements BitmapReadyCallback {
    public final ImageView imageView;

    public GiftImageCallback2(GiftIconView giftIconView) {
        this.imageView = giftIconView;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        Bitmap createBitmap;
        if (bitmap != null) {
            try {
                // If this call returns null or runs out of memory, the callback returns early and
                // the view keeps whatever image it already had.
                createBitmap = Bitmap.createBitmap(bitmap);
                if (createBitmap == null) {
                    return;
                }
            } catch (OutOfMemoryError e) {
                return;
            }
        } else {
            createBitmap = null;
        }
        // A null input or a recycled bitmap is not set, since Android cannot draw a recycled
        // bitmap.
        if (!(createBitmap == null || createBitmap.isRecycled())) {
                if (imageView != null) {
                    imageView.setImageBitmap(createBitmap);
                }
                if (imageView != null) {
                    ((View)imageView).invalidate();
                }
        }
    }
}
