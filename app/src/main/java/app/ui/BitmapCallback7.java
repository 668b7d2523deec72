/*
 * Callback with a single method that receives a bitmap once it is ready.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapCallback7 {
    void onBitmapReady(Bitmap bitmap);
}
