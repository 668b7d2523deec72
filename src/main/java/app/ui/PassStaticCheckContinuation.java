/*
 * Continuation for TakoFeedPolicy.passTakoFeedStaticCheckWithFetch. On resumption it stores the
 * incoming result, sets the top bit of label, and calls the policy method again with itself, all
 * between trace markers. It returns whatever that call returns.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.common.utils.TakoEntranceHelper", f = "TakoEntranceHelper.kt", l = {141}, m = "passTakoFeedStaticCheckWithFetch")
public final class PassStaticCheckContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final TakoFeedPolicy policy;

    public PassStaticCheckContinuation(TakoFeedPolicy takoFeedPolicy, SuspendContinuation<? super PassStaticCheckContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.policy = takoFeedPolicy;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoEntranceHelper@18be.passTakoFeedStaticCheckWithFetch$1");
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the top bit, leaving the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.policy.passTakoFeedStaticCheckWithFetch(this);
        TraceLogger.end("TakoEntranceHelper@18be.passTakoFeedStaticCheckWithFetch$1");
        return outcome;
    }
}
