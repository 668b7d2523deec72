/*
 * Continuation for ListenToPaymentUpdateAction.perform, with a slot for the order and the label so
 * the method can continue after it suspends.
 */
package app.ui;

@CoroutineDebugInfo(m = "perform", c = "com.bytedance.iap.core.payment.action.ListenToPaymentUpdateAction", f = "ListenToPaymentUpdateAction.kt", l = 36)
public final class ListenToPaymentUpdatePerformState extends ContinuationBase {
    public IapOrder L$0;
    public Object result;
    public int label;
    public final ListenToPaymentUpdateAction step;

    public ListenToPaymentUpdatePerformState(ListenToPaymentUpdateAction listenToPaymentUpdateAction, CoroutineContinuation<? super ListenToPaymentUpdatePerformState> continuation) {
        super((CoroutineContinuation) continuation);
        this.step = listenToPaymentUpdateAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ListenToPaymentUpdateAction@9366.perform$1");
        this.result = obj;
        // Setting the sign bit signals a resume, which lets perform reuse this object and skip the
        // null input it is given here.
        this.label |= Integer.MIN_VALUE;
        Object perform = this.step.perform(null, this);
        TraceLogger.end("ListenToPaymentUpdateAction@9366.perform$1");
        return perform;
    }
}
