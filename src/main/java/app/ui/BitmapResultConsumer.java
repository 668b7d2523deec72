/*
 * Bridges an image data source result into a suspended coroutine. On failure it closes the source
 * and resumes with null; on success it resumes with a bitmap built from the result.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapResultConsumer extends AbstractImageTask {
    public final ImageDataSource<ImageResultRef<CloseableImage>> closeableRef;

    public final Continuation<Bitmap> continuation;

    @Override
    public final void onFailureImpl(ImageDataSource<ImageResultRef<CloseableImage>> dataSource) {
        if (dataSource != null) {
            dataSource.close();
        }
        ContinuationResumer.resumeSafely(null, this.continuation);
    }

    public BitmapResultConsumer(ImageDataSource dataSource, CancellableContinuation cancellableContinuation) {
        this.closeableRef = dataSource;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onNewResultImpl(Bitmap bitmap) {
        // Intermediate results are ignored until the source reports finished. A finished but null
        // bitmap leaves the continuation unresumed here.
        if (this.closeableRef.isFinished() && bitmap != null) {
            ContinuationResumer.resumeSafely(Bitmap.createBitmap(bitmap), this.continuation);
        }
    }
}
