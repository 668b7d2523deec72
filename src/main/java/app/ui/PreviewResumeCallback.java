/*
 * Resumes the wrapped continuation through SeaMediaPreviewer on success, cancellation or failure,
 * so the waiting coroutine continues in every case. The file and the error are ignored.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;

public final class PreviewResumeCallback implements NinePatchCallback {
    
    public final Continuation<Unit> continuation;

    public PreviewResumeCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onSuccess(File file) {
        SeaMediaPreviewer.resumeContinuation(continuation);
    }

    @Override
    public final void onCanceled() {
        SeaMediaPreviewer.resumeContinuation(continuation);
    }

    @Override
    public final void onFailed(Throwable throwable) {
        SeaMediaPreviewer.resumeContinuation(continuation);
    }
}
