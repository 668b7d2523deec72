/*
 * Resumes a waiting coroutine with the outcome of an image download. On success it passes the
 * absolute path of the downloaded file. It passes a ResultFailure wrapping an AvatarException when
 * the file is null, the download fails, or it is cancelled.
 */
package app.ui;

import java.io.File;

public final class ImageDownloadCallback implements DownloadCallback {
    public final Continuation<String> continuation;
    /**
     * Appended to the messages for the null-file and cancelled cases, e.g. "Downloading image is
     * cancelled: " followed by this url.
     */
    public final String url;

    public ImageDownloadCallback(String str, ResumableContinuation continuation) {
        this.continuation = continuation;
        this.url = str;
    }

    @Override
    public final void onSuccess(File file) {
        if (file == null) {
            Continuation<String> continuation = this.continuation;
            ResultFailure failure = new ResultFailure(new AvatarException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Downloaded image is null: ").append(this.url))));
            ResultWrapper.constructor_impl(failure);
            continuation.resumeWith(failure);
            return;
        }
        Continuation<String> continuation = this.continuation;
        // The coroutine receives the path string, not the File object.
        String absolutePath = file.getAbsolutePath();
        ResultWrapper.constructor_impl(absolutePath);
        continuation.resumeWith(absolutePath);
    }

    @Override
    public final void onFailed(Throwable th) {
        Continuation<String> continuation = this.continuation;
        // The throwable's message, possibly null, becomes the exception message; the url is not
        // added in this case.
        ResultFailure failure = new ResultFailure(new AvatarException(th != null ? th.getMessage() : null));
        ResultWrapper.constructor_impl(failure);
        continuation.resumeWith(failure);
    }

    @Override
    public final void onCanceled() {
        Continuation<String> continuation = this.continuation;
        ResultFailure failure = new ResultFailure(new AvatarException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Downloading image is cancelled: ").append(this.url))));
        ResultWrapper.constructor_impl(failure);
        continuation.resumeWith(failure);
    }
}
