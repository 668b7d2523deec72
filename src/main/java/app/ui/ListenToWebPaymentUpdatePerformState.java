/*
 * Continuation whose resumes go to ListenToActivityUpdateAction.perform, keeping an order slot,
 * the last result and the label between suspensions.
 */
package app.ui;

@CoroutineDebugInfo(m = "perform", c = "com.bytedance.iap.core.payment.action.external.ListenToWebPaymentUpdateAction", f = "ListenToWebPaymentUpdateAction.kt", l = 49)
public final class ListenToWebPaymentUpdatePerformState extends ContinuationBase {
    public IapOrder L$0;
    public Object result;
    public int label;
    public final ListenToActivityUpdateAction step;

    public ListenToWebPaymentUpdatePerformState(ListenToActivityUpdateAction listenToActivityUpdateAction, CoroutineContinuation<? super ListenToWebPaymentUpdatePerformState> continuation) {
        super((CoroutineContinuation) continuation);
        this.step = listenToActivityUpdateAction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ListenToWebPaymentUpdateAction@dbeb.perform$1");
        this.result = obj;
        // The sign bit marks a resume; perform then continues from the saved label using this
        // object and ignores the null argument passed alongside it.
        this.label |= Integer.MIN_VALUE;
        Object perform = this.step.perform(null, this);
        TraceLogger.end("ListenToWebPaymentUpdateAction@dbeb.perform$1");
        return perform;
    }
}
