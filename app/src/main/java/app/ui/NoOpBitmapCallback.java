/*
 * Bitmap callback that accepts each delivered bitmap and does nothing with it.
 */
package app.ui;

import android.graphics.Bitmap;

public final class NoOpBitmapCallback implements BitmapCallback7 {
    @Override // X.BitmapCallback7
    public final void onBitmapReady(Bitmap bitmap) {
    }
}
