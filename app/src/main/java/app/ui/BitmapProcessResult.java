/*
 * Keeps the Bitmap given at construction in a final field and returns that same reference from
 * getBitmap.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapProcessResult implements BitmapResult {
    public final Bitmap bitmap;

    public BitmapProcessResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public Bitmap getBitmap() {
        return this.bitmap;
    }
}
