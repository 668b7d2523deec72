/*
 * Single-method callback that receives a Bitmap through onBitmapReady.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapReadyCallback {
    public void onBitmapReady(Bitmap bitmap);
}
