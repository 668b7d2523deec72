/*
 * A continuation for OrderSubmitAssemViewModel.processGPSelect. It holds one saved PaymentMethod
 * slot alongside the result and label. On resume, it stores the incoming value, flags itself as
 * resuming, and re-enters the method with false and itself, returning the method's result or its
 * next suspension marker unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel", f = "OrderSubmitAssemViewModel.kt", l = {4285, 4295}, m = "processGPSelect")
public final class ProcessGpSelectContinuation extends SuspendContinuationImpl {
    public PaymentMethod L$0;
    public Object result;
    public int label;
    public final OrderSubmitAssemViewModel this$0;

    public ProcessGpSelectContinuation(OrderSubmitAssemViewModel orderSubmitAssemViewModel, Continuation<? super ProcessGpSelectContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = orderSubmitAssemViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.processGPSelect$1");
        this.result = obj;
        // The sign bit flags resumption; the remaining bits still hold which step comes next.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.processGPSelect(false, this);
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.processGPSelect$1");
        return value;
    }
}
