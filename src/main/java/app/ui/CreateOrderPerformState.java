/*
 * Continuation for OrderCreator.perform that stores the result and label between suspensions and
 * hands control back to perform on resume.
 */
package app.ui;

@CoroutineDebugInfo(m = "perform", c = "com.bytedance.iap.core.payment.action.CreateOrderAction", f = "CreateOrderAction.kt", l = 37)
public final class CreateOrderPerformState extends ContinuationBase {
    public Object result;
    public int label;
    public final OrderCreator orderCreator;

    public CreateOrderPerformState(OrderCreator orderCreator, CoroutineContinuation<? super CreateOrderPerformState> continuation) {
        super((CoroutineContinuation) continuation);
        this.orderCreator = orderCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateOrderAction@4e6d.perform$1");
        this.result = obj;
        // Marking the sign bit lets perform recognise this object as its own resumed state, so the
        // null argument is ignored in that case.
        this.label |= Integer.MIN_VALUE;
        Object perform = this.orderCreator.perform(null, this);
        TraceLogger.end("CreateOrderAction@4e6d.perform$1");
        return perform;
    }
}
