/*
 * Bridges a string success/failure callback into a suspended continuation. Success resumes it with
 * the string, and failure resumes it with null.
 */
package app.ui;

import X._03KS;

public final class ContinuationCallback implements StringResultCallback {
    public final CancellableContinuation3<String> continuation;

    public ContinuationCallback(CancellableContinuation2 cancellableContinuation2) {
        this.continuation = cancellableContinuation2;
    }

    @Override
    public final void onSuccess(String str) {
        // Resumes only while the continuation reports active; otherwise the result is dropped.
        if (this.continuation.isActive()) {
            _03KS resumable = this.continuation;
            Result2.constructor_impl(str);
            resumable.resumeWith(str);
        }
    }

    @Override
    public final void onFailure() {
        // Same active check as onSuccess, so failure after the continuation is inactive does
        // nothing.
        if (this.continuation.isActive()) {
            _03KS resumable = this.continuation;
            Result2.constructor_impl(null);
            resumable.resumeWith(null);
        }
    }
}
