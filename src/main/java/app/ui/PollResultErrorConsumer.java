/*
 * Acts as the error callback of the poll stream. It wraps the throwable in a failed
 * PgcCheckSubOrderPollResult and resumes the waiting continuation with it, so the suspended caller
 * receives a normal result instead of an exception.
 */
package app.ui;

public final class PollResultErrorConsumer<T> implements Consumer2 {
    public final Continuation<PgcCheckSubOrderPollResult> continuation;

    public PollResultErrorConsumer(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("QueryOrderRepo@b672.pollingCheckOrder$pollResult$1$1$4");
        Throwable th = (Throwable) obj;
        Continuation<PgcCheckSubOrderPollResult> cont = this.continuation;
        // Not successful, no struct, and the throwable.
        PgcCheckSubOrderPollResult result = new PgcCheckSubOrderPollResult(false, null, th);
        Result2.constructor_impl(result);
        cont.resumeWith(result);
        TraceLogger.end("QueryOrderRepo@b672.pollingCheckOrder$pollResult$1$1$4");
    }
}
