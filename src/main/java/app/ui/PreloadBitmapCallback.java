/*
 * Bridges a callback-style bitmap load to a suspended coroutine, and each callback resumes the
 * captured continuation. A non-null bitmap resumes it with null. A null bitmap or a load failure
 * resumes it with a PreloadException naming the URL, so the awaiting code sees either plain
 * success or an exception.
 */
package app.ui;

import android.graphics.Bitmap;

public final class PreloadBitmapCallback extends BitmapLoadCallback {
    public final String $url;
    public final CancellableContinuation $continuation;

    public PreloadBitmapCallback(String str, CancellableContinuationImpl cancellableContinuation) {
        this.$url = str;
        this.$continuation = cancellableContinuation;
        super();
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A load that reports no bitmap is treated as a failure, not as success.
        if (bitmap == null) {
            Continuation continuation = this.$continuation;
            PreloadException exception = new PreloadException(StringBuilderUtils.build(StringBuilderUtils.obtain().append("Preload bitmap is null: ").append(this.$url)));
            ResultFailure failure = new ResultFailure(exception);
            Result.constructor_impl(failure);
            continuation.resumeWith(failure);
            return;
        }
        // The bitmap itself is not passed on; a success only signals that the image finished
        // loading.
        Continuation continuation = this.$continuation;
        Result.constructor_impl(null);
        continuation.resumeWith(null);
    }

    @Override
    public final void onFailed(Throwable th) {
        StringBuilderUtils.build(StringBuilderUtils.obtain().append("preloadStaticImage ").append(this.$url).append(" fails as ")
                .append(th != null ? th.getMessage() : null));
        Continuation continuation = this.$continuation;
        String message;
        // Uses the throwable's message when there is one. A null throwable or a null message gives
        // "Preload static <url> bitmap fails" instead.
        if (th == null || (message = th.getMessage()) == null) {
            message = StringBuilderUtils.build(StringBuilderUtils.obtain().append("Preload static ").append(this.$url).append(" bitmap fails"));
        }
        PreloadException exception = new PreloadException(message);
        ResultFailure failure = new ResultFailure(exception);
        Result.constructor_impl(failure);
        continuation.resumeWith(failure);
    }
}
