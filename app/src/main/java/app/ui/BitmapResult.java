/*
 * Single-method contract through which transforms hand back their result bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapResult {
    Bitmap getBitmap();
}
