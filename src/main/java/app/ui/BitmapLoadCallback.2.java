/*
 * Turns the outcome of a bitmap load into the resumption of a waiting coroutine. A non-null bitmap
 * resumes it with that bitmap. A null bitmap or a reported failure resumes it with a ResultFailure
 * wrapping an AvatarException. Each callback method calls resumeWith once.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapLoadCallback extends BitmapCallback {
    public final Continuation<Bitmap> continuation;
    /**
     * Used only as the exception message when the loader reports success but hands back no bitmap.
     */
    public final String url;

    public BitmapLoadCallback(String str, ResumableContinuation continuation) {
        this.continuation = continuation;
        this.url = str;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        if (bitmap == null) {
            Continuation<Bitmap> continuation = this.continuation;
            ResultFailure failure = new ResultFailure(new AvatarException(this.url));
            ResultWrapper.constructor_impl(failure);
            continuation.resumeWith(failure);
            return;
        }
        Continuation<Bitmap> continuation = this.continuation;
        ResultWrapper.constructor_impl(bitmap);
        continuation.resumeWith(bitmap);
    }

    @Override
    public final void onFailed(Throwable th) {
        Continuation<Bitmap> continuation = this.continuation;
        // A null throwable yields an AvatarException with a null message.
        ResultFailure failure = new ResultFailure(new AvatarException(th != null ? th.getMessage() : null));
        ResultWrapper.constructor_impl(failure);
        continuation.resumeWith(failure);
    }
}
