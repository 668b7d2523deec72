/*
 * A continuation for OrderSubmitAssemViewModel.checkAndShowPassportToast. It has no slots for
 * saved locals, only the result and label. When resumed, it stores the incoming value, sets the
 * resume flag, and calls the method again with itself as the only argument, returning whatever
 * that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel", f = "OrderSubmitAssemViewModel.kt", l = {3046, 3049}, m = "checkAndShowPassportToast")
public final class PassportToastContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final OrderSubmitAssemViewModel this$0;

    public PassportToastContinuation(OrderSubmitAssemViewModel orderSubmitAssemViewModel, Continuation<? super PassportToastContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = orderSubmitAssemViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.checkAndShowPassportToast$1");
        // The method reads this on re-entry to get the outcome of the suspension it left from.
        this.result = obj;
        // Setting bit 31 marks the call as a resumption while the state index stays in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.checkAndShowPassportToast(this);
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.checkAndShowPassportToast$1");
        return value;
    }
}
