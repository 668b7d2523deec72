/*
 * Stores a loaded bitmap in ChristmasShareManager.shareBitmap; a failure does nothing.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapLoadCallback23 implements BitmapCallbackBase {
    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap keeps the previously stored one instead of clearing it.
        if (bitmap != null) {
            ChristmasShareManager.shareBitmap = bitmap;
        }
    }

    @Override
    public final void onFailed() {
    }
}
