/*
 * Continuation for a suspending emit on the held collector. Each resume stores the result, marks
 * the label and calls emit again with a null value, with trace begin and end markers around the
 * call.
 */
package app.ui;

import Y.AgS286S0100000_21;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.social.creation.record.viewmodel.component.BottomViewModelDelegate$special$$inlined$map$1$2",
        f = "BottomViewModelDelegate.kt",
        l = 223,
        m = "emit"
)
public final class BottomViewModelFlowContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final AgS286S0100000_21 $this_unsafeFlow;

    public BottomViewModelFlowContinuation(AgS286S0100000_21 collector, CoroutineContinuation completion) {
        this.$this_unsafeFlow = collector;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BottomViewModelDelegate@8eb5.special$$inlined$map$1$2$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin suspend convention that marks this call
        // as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.$this_unsafeFlow.emit(null, this);
        TraceLogger.end("BottomViewModelDelegate@8eb5.special$$inlined$map$1$2$1");
        return emit;
    }
}
