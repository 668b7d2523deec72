/*
 * Holds a pooled bitmap reference and exposes its bitmap as a BitmapResult; the reference stays
 * the owner.
 */
package app.ui;

import android.graphics.Bitmap;

public final class CloseableBitmapResult implements BitmapResult {
    public final CloseableReference<Bitmap> reference;

    public CloseableBitmapResult(CloseableReference<Bitmap> reference) {
        this.reference = reference;
    }

    @Override
    public final Bitmap getBitmap() {
        return reference.get();
    }
}
