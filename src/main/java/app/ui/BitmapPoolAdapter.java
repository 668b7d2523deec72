/*
 * Presents a ResourceFactory as a BitmapPool. Wrapping a bitmap goes through
 * BitmapPoolResultFactory and returns the reference held by the resulting CloseableBitmapResult.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapPoolAdapter extends BitmapPool {
    public final ResourceFactory factory;

    public BitmapPoolAdapter(ResourceFactory resourceFactory) {
        this.factory = resourceFactory;
    }

    @Override
    public final CloseableReference<Bitmap> wrapBitmap(Bitmap bitmap) {
        // Throws ClassCastException unless the factory is a BitmapPoolResultFactory.
        return ((BitmapPoolResultFactory) factory).wrapBitmap(bitmap).reference;
    }

    @Override
    public final CloseableReference<Bitmap> createEmpty(int i, int i2, Bitmap.Config config) {
        // No bitmap is allocated; callers always get null here.
        return null;
    }
}
