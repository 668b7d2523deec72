/*
 * Bridges a task callback to a suspended coroutine: success resumes the waiting continuation with
 * true and failure with false. Both handlers skip the resume when the continuation is no longer
 * active, for example after it was cancelled.
 */
package app.ui;

public final class BooleanResultCallback2 extends TaskCallback<Void> {
    public final CancellableContinuation<Boolean> continuation;

    public BooleanResultCallback2(CancellableContinuationImpl continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override
    public final void onFailure(TaskResult3<Void> task) {
        if (this.continuation.isActive()) {
            Continuation target = this.continuation;
            Boolean result = Boolean.FALSE;
            Result2.constructor_impl(result);
            target.resumeWith(result);
        }
    }

    @Override
    public final void onSuccess(TaskResult3<Void> task) {
        if (this.continuation.isActive()) {
            Continuation target = this.continuation;
            Boolean result = Boolean.TRUE;
            Result2.constructor_impl(result);
            target.resumeWith(result);
        }
    }
}
