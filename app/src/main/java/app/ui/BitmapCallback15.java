/*
 * Callback that receives a captured Bitmap, or null when no frame could be captured.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapCallback15 {
    void onBitmapReady(Bitmap bitmap);
}
