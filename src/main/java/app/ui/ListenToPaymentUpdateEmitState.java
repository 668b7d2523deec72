/*
 * Continuation for MultiCollector.awaitPaymentTimeout that holds its result and label and
 * re-enters that method each time it is resumed.
 */
package app.ui;

import Y.MultiCollector;

@CoroutineDebugInfo(m = "emit", c = "com.bytedance.iap.core.payment.action.ListenToPaymentUpdateAction$perform$event$1$timeoutJob$1$1", f = "ListenToPaymentUpdateAction.kt", l = 42)
public final class ListenToPaymentUpdateEmitState extends ContinuationBase {
    public Object result;
    public int label;
    public final MultiCollector this$1;

    public ListenToPaymentUpdateEmitState(MultiCollector multiCollector, CoroutineContinuation continuation) {
        super(continuation);
        this.this$1 = multiCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ListenToPaymentUpdateAction@9366.perform$event$1$timeoutJob$1$1$emit$1");
        this.result = obj;
        // The sign bit tells awaitPaymentTimeout that this continuation is being resumed, so it
        // reads its state from here rather than from the null argument.
        this.label |= Integer.MIN_VALUE;
        Object awaitPaymentTimeout = this.this$1.awaitPaymentTimeout(null, this);
        TraceLogger.end("ListenToPaymentUpdateAction@9366.perform$event$1$timeoutJob$1$1$emit$1");
        return awaitPaymentTimeout;
    }
}
