/*
 * Single-method callback through which a loaded Bitmap is handed to a listener.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapCallback17 {
    void onBitmapLoaded(Bitmap bitmap);
}
