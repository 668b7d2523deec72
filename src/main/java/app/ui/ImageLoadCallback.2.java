/*
 * Callback that receives the bitmap once an image has loaded.
 */
package app.ui;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
