/*
 * Single-method contract that turns a BitmapRequest2 into an Android Bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

public interface BitmapProvider2 {

    Bitmap createBitmap(BitmapRequest2 bitmapRequest2);
}
