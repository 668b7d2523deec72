package app.ui;

import android.graphics.Bitmap;

/** Supplies a bitmap. */
public interface BitmapProvider {
    /**
     * This interface sets no rule on null returns or on returning the same bitmap twice.
     */
    Bitmap getBitmap();
}
