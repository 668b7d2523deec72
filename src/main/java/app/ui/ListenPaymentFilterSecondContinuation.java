/*
 * Resumable frame for the emit step of a second filter stage in the web-payment listener. Resuming
 * stores the value, sets the top bit of label and calls emit again on the held MultiCollector with
 * a null value and this frame, then returns its result unchanged. The trace markers bracket the
 * call, with no finally block.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;
import Y.MultiCollector;

@_0myo(c = "com.bytedance.iap.core.payment.action.external.ListenToWebPaymentUpdateAction$perform$paymentStatus$1$invokeSuspend$$inlined$filter$1$2", f = "ListenToWebPaymentUpdateAction.kt", l = {223}, m = "emit")
public final class ListenPaymentFilterSecondContinuation extends _03Yr {
    public int label;
    // The collector that receives the re-entered emit call.
    public final MultiCollector MultiCollector;
    public Object result;

    public ListenPaymentFilterSecondContinuation(MultiCollector MultiCollector, _03KS continuation) {
        super(continuation);
        this.MultiCollector = MultiCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ListenToWebPaymentUpdateAction@dbeb.perform$paymentStatus$1$invokeSuspend$$inlined$filter$1$2$1");
        this.result = obj;
        // Only the sign bit changes; for example, label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null, and the frame passed in supplies the resumed state to emit.
        Object emitted = this.MultiCollector.emit(null, this);
        TraceLogger.end("ListenToWebPaymentUpdateAction@dbeb.perform$paymentStatus$1$invokeSuspend$$inlined$filter$1$2$1");
        return emitted;
    }
}
