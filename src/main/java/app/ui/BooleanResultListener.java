/*
 * Resumes a waiting coroutine with true when the task succeeds and with false when it fails. It
 * behaves the same as BooleanResultCallback2. The isActive guard means a cancelled waiter is not
 * resumed, and neither is one that an earlier callback already resumed.
 */
package app.ui;

public final class BooleanResultListener extends TaskCallback<Void> {
    public final CancellableContinuation<Boolean> continuation;

    public BooleanResultListener(CancellableContinuationImpl continuationImpl) {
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
