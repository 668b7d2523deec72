/*
 * Resumes a waiting coroutine with Unit when a task ends, so the caller waits for completion
 * without getting a result value.
 */
package app.ui;

import kotlin.Unit;

public final class ContinuationUnitCallback extends TaskCallback<Void> {
    public final CancellableContinuation<Unit> continuation;

    public ContinuationUnitCallback(CancellableContinuationImpl continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override
    public final void onFailure(TaskResult3<Void> task) {
        // Failure also resumes with Unit, so the waiter cannot tell failure from success.
        if (this.continuation.isActive()) {
            Continuation target = this.continuation;
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            target.resumeWith(unit);
        }
    }

    @Override
    public final void onSuccess(TaskResult3<Void> task) {
        // Success resumes only if the task also reports isSuccess; otherwise the continuation
        // stays suspended.
        if (task.isSuccess() && this.continuation.isActive()) {
            Continuation target = this.continuation;
            Unit unit = Unit.INSTANCE;
            Result2.constructor_impl(unit);
            target.resumeWith(unit);
        }
    }
}
