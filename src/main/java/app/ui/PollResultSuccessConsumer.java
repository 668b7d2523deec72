/*
 * Acts as the success callback of the poll stream. It wraps each emitted CheckSubOrderResultStruct
 * in a successful PgcCheckSubOrderPollResult and resumes the waiting continuation with it.
 * Together with PollResultErrorConsumer, it covers both outcomes, each resuming the same kind of
 * continuation.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.CheckSubOrderResultStruct;

public final class PollResultSuccessConsumer<T> implements Consumer2 {
    public final Continuation<PgcCheckSubOrderPollResult> continuation;

    public PollResultSuccessConsumer(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("QueryOrderRepo@b672.pollingCheckOrder$pollResult$1$1$3");
        CheckSubOrderResultStruct checkSubOrderResultStruct = (CheckSubOrderResultStruct) obj;
        Continuation<PgcCheckSubOrderPollResult> cont = this.continuation;
        // Success flag true, the struct, and no throwable.
        PgcCheckSubOrderPollResult result = new PgcCheckSubOrderPollResult(true, checkSubOrderResultStruct, null);
        Result2.constructor_impl(result);
        cont.resumeWith(result);
        TraceLogger.end("QueryOrderRepo@b672.pollingCheckOrder$pollResult$1$1$3");
    }
}
