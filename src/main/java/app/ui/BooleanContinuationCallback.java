/*
 * Bridges a confirm/reject/cancel listener to a suspended coroutine. The caller suspends on the
 * continuation, and whichever callback fires first supplies the boolean result.
 */
package app.ui;

// Resumes the suspended caller with true on confirm and false on reject or cancel.
public final class BooleanContinuationCallback implements ConfirmResultListener {
    public final CancellableContinuation<Boolean> continuation;

    @Override
    public final void onConfirm() {
        CancellableContinuation<Boolean> cancellableContinuation = this.continuation;
        // The isActive check drops a second callback, or one arriving after cancellation, since a
        // continuation may be resumed only once.
        if (cancellableContinuation.isActive()) {
            Result.constructor_impl(Boolean.TRUE);
            cancellableContinuation.resumeWith(Boolean.TRUE);
        }
    }

    @Override
    public final void onReject() {
        CancellableContinuation<Boolean> cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            Result.constructor_impl(Boolean.FALSE);
            cancellableContinuation.resumeWith(Boolean.FALSE);
        }
    }

    @Override
    public final void onCancel(int i) {
        // The int argument is ignored; every cancel reason yields false.
        CancellableContinuation<Boolean> cancellableContinuation = this.continuation;
        if (cancellableContinuation.isActive()) {
            Result.constructor_impl(Boolean.FALSE);
            cancellableContinuation.resumeWith(Boolean.FALSE);
        }
    }

    public BooleanContinuationCallback(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }
}
