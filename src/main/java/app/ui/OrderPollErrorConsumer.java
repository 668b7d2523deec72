/*
 * Error-side consumer for order polling. It wraps the received Throwable in a failed
 * CheckSubOrderPollResult and resumes the stored continuation with it, inside a named trace
 * section.
 */
package app.ui;

public final class OrderPollErrorConsumer<T> implements Consumer2 {
    public final Continuation<CheckSubOrderPollResult> continuation;

    public OrderPollErrorConsumer(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("QueryOrderRepo@6ab2.pollingCheckOrder$pollResult$1$1$4");
        Throwable th = (Throwable) obj;
        Continuation<CheckSubOrderPollResult> continuation = this.continuation;
        // Success flag false and no order struct; the throwable is kept as the cause.
        CheckSubOrderPollResult result = new CheckSubOrderPollResult(false, null, th);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
        TraceSection.end("QueryOrderRepo@6ab2.pollingCheckOrder$pollResult$1$1$4");
    }
}
