/*
 * Continuation object for ConsumePurchaseAction.perform that keeps its suspended state and sends
 * each resume back into that method.
 */
package app.ui;

@CoroutineDebugInfo(m = "perform", c = "com.bytedance.iap.core.payment.action.ConsumeAction", f = "ConsumeAction.kt", l = 36)
public final class ConsumeActionPerformState extends ContinuationBase {
    public IapOrder L$0;
    public long J$0;
    public Object result;
    public int label;
    public final ConsumePurchaseAction step;

    public ConsumeActionPerformState(ConsumePurchaseAction consumePurchaseAction, CoroutineContinuation<? super ConsumeActionPerformState> continuation) {
        super((CoroutineContinuation) continuation);
        this.step = consumePurchaseAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ConsumeAction@7e5.perform$1");
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, so perform reuses it instead
        // of building a new one; the null input is not needed because the state lives here.
        this.label |= Integer.MIN_VALUE;
        Object perform = this.step.perform(null, this);
        TraceLogger.end("ConsumeAction@7e5.perform$1");
        return perform;
    }
}
