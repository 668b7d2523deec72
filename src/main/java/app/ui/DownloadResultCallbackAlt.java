/*
 * Same logic as DownloadResultCallback: it bridges a pay callback to a suspended coroutine,
 * handing over the purchase info on success and null on failure.
 */
package app.ui;

public final class DownloadResultCallbackAlt implements PayCallback {
    public final Continuation<FieldMapPurchaseInfo> continuation;
    // Guards against resuming the continuation more than once
    public final BooleanHolder completed;

    public DownloadResultCallbackAlt(BooleanHolder booleanHolder, CancellableContinuation cancellableContinuation) {
        this.completed = booleanHolder;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onSuccess(FieldMapPurchaseInfo fieldMapPurchaseInfo) {
        if (this.completed.element) {
            return;
        }
        this.completed.element = true;
        Continuation<FieldMapPurchaseInfo> continuation = this.continuation;
        Result2.constructor_impl(fieldMapPurchaseInfo);
        continuation.resumeWith(fieldMapPurchaseInfo);
    }

    @Override
    public final void onFailure() {
        // Once the shared flag is set by either callback, any further success or failure call
        // returns here without touching the continuation.
        if (this.completed.element) {
            return;
        }
        // The flag flips before resumeWith, so a nested callback cannot resume a second time.
        this.completed.element = true;
        Continuation<FieldMapPurchaseInfo> continuation = this.continuation;
        Result2.constructor_impl(null);
        continuation.resumeWith(null);
    }
}
