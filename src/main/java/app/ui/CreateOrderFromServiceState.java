/*
 * Continuation for OrderCreator.createOrderFromService that holds that method's saved values,
 * result and label so it can pick up again after a suspension.
 */
package app.ui;

@CoroutineDebugInfo(m = "createOrderFromService", c = "com.bytedance.iap.core.payment.action.CreateOrderAction", f = "CreateOrderAction.kt", l = 112)
public final class CreateOrderFromServiceState extends ContinuationBase {
    public CreateOrderPayload L$0;
    public EventEntry L$1;
    public OrderCreator L$2;
    public long J$0;
    public Object result;
    public int label;
    public final OrderCreator orderCreator;

    public CreateOrderFromServiceState(OrderCreator orderCreator, CoroutineContinuation<? super CreateOrderFromServiceState> continuation) {
        super((CoroutineContinuation) continuation);
        this.orderCreator = orderCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreateOrderAction@4e6d.createOrderFromService$1");
        this.result = obj;
        // The sign bit flags a resume: createOrderFromService finds this object already set up and
        // continues from its label instead of starting over with the null payload.
        this.label |= Integer.MIN_VALUE;
        Object createOrderFromService = this.orderCreator.createOrderFromService(null, this);
        TraceLogger.end("CreateOrderAction@4e6d.createOrderFromService$1");
        return createOrderFromService;
    }
}
