/*
 * Continuation for PaymentFlowLauncher.perform, with a slot for the order plus the result and
 * label, so each resume goes back to that method.
 */
package app.ui;

@CoroutineDebugInfo(m = "perform", c = "com.bytedance.iap.core.payment.action.LaunchPaymentFlowAction", f = "LaunchPaymentFlowAction.kt", l = 27)
public final class LaunchPaymentFlowPerformState extends ContinuationBase {
    public IapOrder L$0;
    public Object result;
    public int label;
    public final PaymentFlowLauncher launcher;

    public LaunchPaymentFlowPerformState(PaymentFlowLauncher paymentFlowLauncher, CoroutineContinuation<? super LaunchPaymentFlowPerformState> continuation) {
        super((CoroutineContinuation) continuation);
        this.launcher = paymentFlowLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LaunchPaymentFlowAction@bcb.perform$1");
        this.result = obj;
        // With the sign bit set, perform treats this object as its resumed state and continues
        // from the stored label; the null input is then unused.
        this.label |= Integer.MIN_VALUE;
        Object perform = this.launcher.perform(null, this);
        TraceLogger.end("LaunchPaymentFlowAction@bcb.perform$1");
        return perform;
    }
}
