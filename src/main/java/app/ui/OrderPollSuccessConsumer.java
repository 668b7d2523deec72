/*
 * Success-side consumer for order polling. It wraps the received CheckSubOrderResultStruct in a
 * successful CheckSubOrderPollResult and resumes the stored continuation, inside a named trace
 * section.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct;

public final class OrderPollSuccessConsumer<T> implements Consumer2 {
    public final Continuation<CheckSubOrderPollResult> continuation;

    public OrderPollSuccessConsumer(ResumableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void accept(Object obj) {
        TraceSection.begin("QueryOrderRepo@6ab2.pollingCheckOrder$pollResult$1$1$3");
        // The emitted value must be a CheckSubOrderResultStruct, otherwise this cast throws
        // ClassCastException.
        CheckSubOrderResultStruct checkSubOrderResultStruct = (CheckSubOrderResultStruct) obj;
        Continuation<CheckSubOrderPollResult> continuation = this.continuation;
        // Success flag true with the struct and no throwable, the reverse of
        // OrderPollErrorConsumer's result.
        CheckSubOrderPollResult result = new CheckSubOrderPollResult(true, checkSubOrderResultStruct, null);
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
        TraceSection.end("QueryOrderRepo@6ab2.pollingCheckOrder$pollResult$1$1$3");
    }
}
