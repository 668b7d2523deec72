/*
 * Turns an image-loading result into a Bitmap for a BitmapConsumer. Failure and unusable results
 * deliver null, and success delivers a Bitmap.createBitmap result.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapResultListener extends AbstractImageTask {

    public final TaskResult<CloseableReference<CloseableImage>> bitmapRef;
    public final ResultConsumer consumer;

    public BitmapResultListener(TaskResult<CloseableReference<CloseableImage>> bitmapRef, BitmapConsumer consumer) {
        this.bitmapRef = bitmapRef;
        this.consumer = consumer;
    }

    @Override
    public final void onFailure(TaskResult<CloseableReference<CloseableImage>> resultCache) {
        // The failed result is closed before the consumer is told, and a null argument is
        // tolerated.
        if (resultCache != null) {
            resultCache.close();
        }
        ((BitmapConsumer) this.consumer).accept(null);
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        if (this.bitmapRef.isSuccess() && bitmap != null) {
            // The consumer receives the bitmap before bitmapRef is closed.
            Bitmap copy = Bitmap.createBitmap(bitmap);
            ((BitmapConsumer) this.consumer).accept(copy);
            this.bitmapRef.close();
            return;
        }

        ((BitmapConsumer) this.consumer).accept(null);
    }
}
