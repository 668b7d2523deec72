/*
 * A continuation for OrderSubmitAssemViewModel.queryBillInfoSuspendForPaymentPage. When resumed,
 * it records the result, sets the sign bit of label to mark resumption, and calls the method again
 * with null and itself. The method then returns its final value or suspends again.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel", f = "OrderSubmitAssemViewModel.kt", l = 9092, m = "queryBillInfoSuspendForPaymentPage")
public final class OrderSubmitPaymentBillContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final OrderSubmitAssemViewModel this$0;

    public OrderSubmitPaymentBillContinuation(OrderSubmitAssemViewModel orderSubmitAssemViewModel, Continuation<? super OrderSubmitPaymentBillContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = orderSubmitAssemViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.queryBillInfoSuspendForPaymentPage$1");
        // Kept on the object so the re-entered method can read the value or failure from its last
        // suspension.
        this.result = obj;
        // OR keeps the saved state index in the low bits and only adds the resume flag.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.queryBillInfoSuspendForPaymentPage(null, this);
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.queryBillInfoSuspendForPaymentPage$1");
        return value;
    }
}
