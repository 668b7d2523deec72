/*
 * Connects a ResultSource<Boolean> subscription to a cancellable continuation. It resumes the
 * continuation with the source's boolean outcome and then closes the source. A cancellation
 * resumes with false. A completion uses the stored result only when the source reports that it has
 * finished, and resumes with false otherwise.
 */
package app.ui;

public final class BooleanContinuationCallback2 extends ResultSubscriber<Boolean> {
    public final CancellableContinuation<Boolean> continuation;

    public BooleanContinuationCallback2(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override // app.ui.ResultSubscriber
    public final void onCancel(ResultSource<Boolean> dataSource) {
        Continuation<Boolean> continuation = this.continuation;
        Boolean valueOf = Boolean.valueOf(false);
        Result.constructor_impl(valueOf);
        continuation.resumeWith(valueOf);
        if (dataSource != null) {
            dataSource.close();
        }
    }

    @Override // app.ui.ResultSubscriber
    public final void onComplete(ResultSource<Boolean> dataSource) {
        // A null source returns right after resuming, since there is nothing to close. Every
        // non-null source reaches the close call below, whichever branch ran.
        if (dataSource == null || !dataSource.isFinished()) {
            Continuation<Boolean> continuation = this.continuation;
            Boolean valueOf = Boolean.valueOf(false);
            Result.constructor_impl(valueOf);
            continuation.resumeWith(valueOf);
            if (dataSource == null) {
                return;
            }
        } else {
            Continuation<Boolean> continuation2 = this.continuation;
            Boolean result = dataSource.getResult();
            boolean z = false;
            if (result != null) {
                z = result.booleanValue();
            }
            Boolean valueOf2 = Boolean.valueOf(z);
            Result.constructor_impl(valueOf2);
            continuation2.resumeWith(valueOf2);
        }
        dataSource.close();
    }
}
