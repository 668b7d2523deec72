/*
 * Turns bitmap loader callbacks into the result of a cancellable coroutine. A non-null bitmap
 * resumes the continuation with that bitmap. A null bitmap, a cancellation or a failure each
 * resume it with a Failure wrapping a new Exception whose message is Load failed. Progress updates
 * are ignored.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapLoadContinuation implements BitmapCallback12 {
    public final CancellableContinuation<Bitmap> continuation;

    public BitmapLoadContinuation(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    /**
     * Each callback here resumes the continuation, so the loader must invoke at most one of them
     * for a given load.
     */
    @Override // app.ui.BitmapCallback12
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            Continuation<Bitmap> continuation = this.continuation;
            Result.constructor_impl(bitmap);
            continuation.resumeWith(bitmap);
        } else {
            Continuation continuation2 = this.continuation;
            Failure failure = new Failure(new Exception("Load failed"));
            Result.constructor_impl(failure);
            continuation2.resumeWith(failure);
        }
    }

    @Override // app.ui.BitmapCallback12
    public final void onCanceled() {
        Continuation continuation = this.continuation;
        Failure failure = new Failure(new Exception("Load failed"));
        Result.constructor_impl(failure);
        continuation.resumeWith(failure);
    }

    @Override // app.ui.BitmapCallback12
    public final void onFailed(Throwable th) {
        // The incoming throwable is not attached, so the waiting coroutine sees only the generic
        // message and never the loader's own cause.
        Continuation continuation = this.continuation;
        Failure failure = new Failure(new Exception("Load failed"));
        Result.constructor_impl(failure);
        continuation.resumeWith(failure);
    }

    @Override // app.ui.BitmapCallback12
    public final void onProgress(float f) {
    }
}
