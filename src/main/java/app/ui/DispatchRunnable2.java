/*
 * Runnable that resumes a continuation with Unit in the given context. Throwables that
 * ExceptionFilter.isCancellation accepts are swallowed, and all others propagate to the running
 * thread.
 */
package app.ui;

import kotlin.Unit;

public final class DispatchRunnable2 implements Runnable {
    public final CancellableContinuation3 continuation;
    public final CoroutineContext2 context;

    public DispatchRunnable2(CancellableContinuationImpl continuation, CoroutineContext2 context) {
        this.continuation = continuation;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            this.continuation.resume(this.context, Unit.INSTANCE);
        } catch (Throwable tr) {
            if (!ExceptionFilter.isCancellation(tr)) {
                throw tr;
            }
        }
    }
}
