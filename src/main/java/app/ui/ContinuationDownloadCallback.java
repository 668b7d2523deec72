/*
 * Lets a suspended caller wait for a download. Success resumes the waiting continuation with the
 * downloaded file, and both cancellation and failure resume it with null. Each callback checks
 * isActive first, so a continuation that was already resumed or cancelled is not resumed again.
 */
package app.ui;

import java.io.File;

public final class ContinuationDownloadCallback implements DownloadCallback {
    public final ResumableContinuation<File> continuation;

    public ContinuationDownloadCallback(CancellableWaiter cancellableWaiter) {
        // The waiter passed in becomes the continuation that receives the File result.
        this.continuation = cancellableWaiter;
    }

    @Override
    public final void onSuccess(File file) {
        ResumableContinuation<File> continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.resume(null, file);
        }
    }

    @Override
    public final void onCanceled() {
        ResumableContinuation<File> continuation = this.continuation;
        if (continuation.isActive()) {
            continuation.resume(null, null);
        }
    }

    @Override
    public final void onFailed(Throwable th) {
        ResumableContinuation<File> continuation = this.continuation;
        if (continuation.isActive()) {
            // The Throwable is dropped, so callers see only a null file and cannot tell a failure
            // from a cancellation.
            continuation.resume(null, null);
        }
    }
}
