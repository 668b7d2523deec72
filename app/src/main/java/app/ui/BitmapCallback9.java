/*
 * Callback interface that receives a Bitmap once it is ready.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapCallback9 {
    void onBitmapReady(Bitmap b);
}
