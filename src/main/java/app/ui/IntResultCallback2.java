/*
 * Camera listener that resumes a waiting coroutine with the integer result, but only while its
 * scope is still active.
 */
package app.ui;

public final class IntResultCallback2 implements app.ui.CameraListener2 {
    public final app.ui.Resumable<Integer> continuation;
    public final app.ui.CoroutineScope1 scope;

    public IntResultCallback2(app.ui.CoroutineScope1 coroutineScope1, app.ui.CancellableResumable cancellableContinuation) {
        this.scope = coroutineScope1;
        this.continuation = cancellableContinuation;
    }

    @Override // app.ui.CameraListener2
    public final void onResult(int i) {
        // If the scope has been cancelled, the result is dropped and this listener never resumes
        // the continuation.
        if (app.ui.CoroutineScopes.isActive(this.scope)) {
            Integer result = i;
            app.ui.Resumable<Integer> continuation = this.continuation;
            app.ui.ResultValue.constructor_impl(result);
            continuation.resumeWith(result);
        }
    }
}
