/*
 * Turns BitmapPool calls into CloseableBitmapResult objects, so transforms can allocate a fresh
 * bitmap or wrap an existing one. Either way, they receive a BitmapResult whose reference still
 * owns the pooled bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapPoolResultFactory implements ResourceFactory {
    public final BitmapPool bitmapPool;

    public BitmapPoolResultFactory(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    public final CloseableBitmapResult createBitmapResult(int width, int height, Bitmap.Config config) {
        CloseableReference<Bitmap> reference = bitmapPool.allocate(width, height, config, null);
        return new CloseableBitmapResult(reference);
    }

    public final CloseableBitmapResult wrapBitmap(Bitmap bitmap) {
        CloseableReference<Bitmap> reference = bitmapPool.wrapBitmap(bitmap);
        return new CloseableBitmapResult(reference);
    }
}
