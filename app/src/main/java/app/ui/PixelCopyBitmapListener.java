/*
 * Resumes a waiting coroutine when an Android PixelCopy request finishes. On success it delivers
 * the bitmap given at construction; on any other result code it delivers null.
 */
package app.ui;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyBitmapListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final CancellableContinuation<Bitmap> continuation;
    public final Bitmap bitmap;

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        // The bitmap returned is the one given to the constructor, so it holds copied pixels only
        // if it was also the request's destination.
        if (copyResult == PixelCopy.SUCCESS) {
            Continuation cont = this.continuation;
            Bitmap bmp = this.bitmap;
            Result2.constructor_impl(bmp);
            cont.resumeWith(bmp);
        } else {
            Continuation cont = this.continuation;
            Result2.constructor_impl(null);
            cont.resumeWith(null);
        }
    }

    public PixelCopyBitmapListener(CancellableContinuation2 continuation, Bitmap bitmap) {
        this.continuation = continuation;
        this.bitmap = bitmap;
    }
}
