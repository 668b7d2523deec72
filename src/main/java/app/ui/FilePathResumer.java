/*
 * Download callback that resumes a suspended caller with the downloaded file's absolute path, or
 * with null when the download is canceled, fails or reports no file. Null is therefore the one
 * signal for every non-success case.
 */
package app.ui;

import java.io.File;

public final class FilePathResumer implements DownloadCallback {
    public final ResumableContinuation<String> continuation;

    @Override
    public final void onCanceled() {
        Continuation completion = this.continuation;
        ResultValue.constructor_impl(null);
        completion.resumeWith(null);
    }

    public FilePathResumer(ResumableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onDownloaded(File file) {
        Continuation completion = this.continuation;
        String absolutePath;
        if (file != null) {
            absolutePath = file.getAbsolutePath();
        } else {
            absolutePath = null;
        }
        ResultValue.constructor_impl(absolutePath);
        completion.resumeWith(absolutePath);
    }

    @Override
    public final void onFailed(Throwable e) {
        Continuation completion = this.continuation;
        ResultValue.constructor_impl(null);
        completion.resumeWith(null);
    }
}
