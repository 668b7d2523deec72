/*
 * Bridges a bitmap callback to a suspended caller: when a bitmap is ready, the held continuation
 * resumes with it as a success value.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapResultCallback implements BitmapCallback {
    public final CancellableContinuation<Bitmap> continuation;

    public BitmapResultCallback(CancellableContinuation<? super Bitmap> cancellableContinuation) {
        // Narrowing the wildcard lets resumeWith be called with a Bitmap result.
        this.continuation = (CancellableContinuation<Bitmap>) cancellableContinuation;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        Continuation<Bitmap> continuation = this.continuation;
        continuation.resumeWith(Result.constructor_impl(bitmap));
    }
}
