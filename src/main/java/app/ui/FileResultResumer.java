/*
 * Download callback that resumes a suspended caller with the downloaded File itself, and with null
 * on cancel or failure. The error given to onFailed is not forwarded, so callers only ever see
 * null.
 */
package app.ui;

import java.io.File;

public final class FileResultResumer implements DownloadCallback {
    public final Continuation<File> continuation;

    @Override
    public final void onCanceled() {
        Continuation<File> completion = this.continuation;
        ResultValue.constructor_impl(null);
        completion.resumeWith(null);
    }

    public FileResultResumer(PendingContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onDownloaded(File file) {
        Continuation<File> completion = this.continuation;
        ResultValue.constructor_impl(file);
        completion.resumeWith(file);
    }

    @Override
    public final void onFailed(Throwable e) {
        Continuation<File> completion = this.continuation;
        ResultValue.constructor_impl(null);
        completion.resumeWith(null);
    }
}
