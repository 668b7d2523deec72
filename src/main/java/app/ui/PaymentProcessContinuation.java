/*
 * Resumption frame for PaymentPipeline.process; invokeSuspend records the delivered value, flags
 * label and calls process with a null PaymentInput and this frame, returning its outcome between
 * trace begin and end.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

/**
 * Continuation of PaymentEngine.process.
 */
@_0myo(c = "com.bytedance.iap.core.payment.PaymentEngine", f = "PaymentEngine.kt", l = {146}, m = "process")
public final class PaymentProcessContinuation extends _03Yr {
    public Object result;
    public final PaymentPipeline paymentPipeline;
    public int label;

    public PaymentProcessContinuation(PaymentPipeline paymentPipeline, _03KS<? super PaymentProcessContinuation> continuation) {
        super((_03KS) continuation);
        this.paymentPipeline = paymentPipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PaymentEngine@5404.process$1");
        this.result = obj;
        // Only the sign bit is added, so the resume point kept in the low bits is preserved.
        this.label |= Integer.MIN_VALUE;
        Object access$process = this.paymentPipeline.process((PaymentInput) null, (_03KS) this);
        TraceLogger.end("PaymentEngine@5404.process$1");
        return access$process;
    }

}
