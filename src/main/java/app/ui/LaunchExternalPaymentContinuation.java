/*
 * Resumption frame for ExternalPaymentStep.perform, with public slots for an OrderState and three
 * saved objects besides the result and label; invokeSuspend flags label and re-enters perform with
 * a null input and this frame, returning its result.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Continuation of LaunchExternalPayment.perform.
 */
@_0myo(c = "com.bytedance.iap.core.payment.action.external.LaunchExternalPayment", f = "LaunchExternalPayment.kt", l = {34, 40}, m = "perform")
public final class LaunchExternalPaymentContinuation extends _03Yr {

    public OrderState orderState;
    public Object savedInput;
    public Object savedRequest;
    public Object savedCallback;
    public Object result;
    public int label;

    public final ExternalPaymentStep step;


    public LaunchExternalPaymentContinuation(ExternalPaymentStep step, _03KS<? super LaunchExternalPaymentContinuation> $completion) {
        super((_03KS) $completion);
        this.step = step;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LaunchExternalPayment@f9bd.perform$1");
        this.result = obj;
        // Setting the sign bit marks a resume without touching the resume point in the low bits.
        this.label |= Integer.MIN_VALUE;
        Object doFinally = this.step.perform(null, this);
        TraceLogger.end("LaunchExternalPayment@f9bd.perform$1");
        return doFinally;
    }

}
