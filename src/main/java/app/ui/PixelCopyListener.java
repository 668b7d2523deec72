/*
 * Completes a pending bitmap request when a PixelCopy finishes. Success resumes the continuation
 * with the target bitmap, and any other result falls back to capturing the surface view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.PixelCopy;
import android.view.SurfaceView;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final CancellableContinuation<Bitmap> continuation;
    public final Bitmap bitmap;
    public final SurfaceView view;

    public PixelCopyListener(CancellableContinuationImpl cancellableContinuation, Bitmap bitmap, SurfaceView surfaceView) {
        this.continuation = cancellableContinuation;
        this.bitmap = bitmap;
        this.view = surfaceView;
    }

    @Override
    public final void onPixelCopyFinished(int i) {
        // 0 is PixelCopy.SUCCESS, meaning the copy has filled this.bitmap.
        if (i == 0) {
            Continuation continuation = this.continuation;
            continuation.resumeWith(Result.constructor_impl(this.bitmap));
            // Returning here keeps the fallback from also resuming the same continuation.
            return;
        }
        // The pixel copy failed, so capture the surface view through BitmapCapture instead
        BitmapCapture.captureSurfaceViewBitmap(this.view, new BitmapResultCallback(this.continuation));
    }
}
