/*
 * Adapts an image load to a BitmapReadyCallback. Each new bitmap is passed straight on, and
 * failures are dropped without notifying the consumer.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapCallbackAdapter2 extends AbstractImageTask {
    public final BitmapReadyCallback consumer;

    @Override
    public final void onFailure(DataSource<ImageResult2<CloseableImage>> dataSource) {
    }

    public BitmapCallbackAdapter2(BitmapReadyCallback bitmapReadyCallback) {
        this.consumer = bitmapReadyCallback;
    }

    @Override
    public final void onNewBitmap(Bitmap bitmap) {
        this.consumer.onBitmapReady(bitmap);
    }
}
