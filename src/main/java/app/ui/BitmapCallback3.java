/*
 * Bitmap load callback whose success and failure handlers both do nothing.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapCallback3 extends BitmapLoadCallback {
    @Override
    public final void onFailed(Throwable throwable) {
    }

    @Override
    public final void onLoaded(Bitmap bitmap) {
    }
}
