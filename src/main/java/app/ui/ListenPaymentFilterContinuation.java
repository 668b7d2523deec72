/*
 * Resumable frame for the emit step of a filter stage inside the web-payment listener. On resume
 * it records the incoming value, sets the top bit of label and calls emit again on the held
 * PaymentEventCollector with a null value and itself. Whatever emit returns is passed straight
 * back, wrapped in begin and end trace markers.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;
import Y.PaymentEventCollector;

@_0myo(c = "com.bytedance.iap.core.payment.action.external.ListenToWebPaymentUpdateAction$perform$paymentStatus$1$invokeSuspend$$inlined$filter$2$2", f = "ListenToWebPaymentUpdateAction.kt", l = {223}, m = "emit")
public final class ListenPaymentFilterContinuation extends _03Yr {
    public int label;
    // The collector whose emit is re-entered each time this frame resumes.
    public final PaymentEventCollector PaymentEventCollector;
    public Object result;

    public ListenPaymentFilterContinuation(PaymentEventCollector PaymentEventCollector, _03KS continuation) {
        super(continuation);
        this.PaymentEventCollector = PaymentEventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ListenToWebPaymentUpdateAction@dbeb.perform$paymentStatus$1$invokeSuspend$$inlined$filter$2$2$1");
        this.result = obj;
        // OR-ing with Integer.MIN_VALUE keeps the low bits; for example, label 0 becomes
        // -2147483648.
        this.label |= Integer.MIN_VALUE;
        // Passes this frame so emit can read the stored result and label; if emit throws, the end
        // trace call below does not run.
        Object emitted = this.PaymentEventCollector.emit(null, this);
        TraceLogger.end("ListenToWebPaymentUpdateAction@dbeb.perform$paymentStatus$1$invokeSuspend$$inlined$filter$2$2$1");
        return emitted;
    }
}
