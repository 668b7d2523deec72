/*
 * Contract for objects that supply two bitmaps: a preview and a source.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapSource2 {
    Bitmap getPreviewBitmap();
    Bitmap getSourceBitmap();
}
