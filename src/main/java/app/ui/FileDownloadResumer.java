/*
 * Download callback that turns the outcome into an integer code for a suspended caller: 2 when the
 * file arrived, 1 on failure.
 */
package app.ui;

import java.io.File;

public final class FileDownloadResumer implements DownloadCallback {
    public final Continuation<Integer> continuation;

    @Override
    public final void onCanceled() {
    }

    public FileDownloadResumer(PendingContinuation continuation) {
        this.continuation = continuation;
    }

    /**
     * The downloaded file itself is not passed on; only the code reaches the caller.
     */
    @Override
    public final void onDownloaded(File file) {
        Continuation<Integer> completion = this.continuation;
        Integer result = 2;
        ResultValue.constructor_impl(result);
        completion.resumeWith(result);
    }

    @Override
    public final void onFailed(Throwable e) {
        Continuation<Integer> completion = this.continuation;
        Integer result = 1;
        ResultValue.constructor_impl(result);
        completion.resumeWith(result);
    }
}
