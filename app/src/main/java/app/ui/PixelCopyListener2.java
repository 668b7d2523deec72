/*
 * Adapts a PixelCopy completion result to a BitmapCallback15, handing back the target bitmap on
 * success and null on any failure code.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyListener2 implements PixelCopy.OnPixelCopyFinishedListener {
    public final Bitmap bitmap;
    public final BitmapCallback15 callback;

    @Override
    public final void onPixelCopyFinished(int i) {
        // A result of 0 is PixelCopy.SUCCESS; every other code delivers null instead of a partly
        // filled bitmap.
        if (i == 0) {
            this.callback.onBitmapReady(this.bitmap);
        } else {
            this.callback.onBitmapReady(null);
        }
    }

    public PixelCopyListener2(BitmapCallback15 bitmapCallback, Bitmap bitmap) {
        this.callback = bitmapCallback;
        this.bitmap = bitmap;
    }
}
