/*
 * Bitmap callback that ignores every delivered result, including a null bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

public final class EmptyImageCallback implements BitmapReadyCallback {
    @Override
    public final void onBitmapReady(Bitmap bitmap) {
    }
}
