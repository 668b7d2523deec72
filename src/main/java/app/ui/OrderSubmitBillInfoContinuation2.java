/*
 * A continuation for OrderSubmitAssemViewModel.checkAndUpdateBillInfoDataNormal. Besides the
 * result and label, it has typed slots that the suspended method uses to keep its locals across a
 * suspension. invokeSuspend stores the resume value, sets the resume flag, and re-enters the
 * method with placeholder null and false arguments plus itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel", f = "OrderSubmitAssemViewModel.kt", l = {2371}, m = "checkAndUpdateBillInfoDataNormal")
public final class OrderSubmitBillInfoContinuation2 extends SuspendContinuationImpl {
    // Not set in this class; these hold the suspended method's BillInfoData, ChangeInfo and two
    // boolean locals between resumptions.
    public BillInfoData L$0;
    public ChangeInfo L$1;
    public boolean Z$0;
    public boolean Z$1;
    public Object result;
    public int label;
    public final OrderSubmitAssemViewModel this$0;

    public OrderSubmitBillInfoContinuation2(OrderSubmitAssemViewModel orderSubmitAssemViewModel, Continuation<? super OrderSubmitBillInfoContinuation2> continuation) {
        super((Continuation) continuation);
        this.this$0 = orderSubmitAssemViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.checkAndUpdateBillInfoDataNormal$1");
        this.result = obj;
        // The sign bit marks a resumption; the lower bits still select where the method continues.
        this.label |= Integer.MIN_VALUE;
        // The returned value may be the method's final result or a suspension marker, and it is
        // passed up unchanged.
        Object value = this.this$0.checkAndUpdateBillInfoDataNormal(null, null, false, false, false, null, false, this);
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.checkAndUpdateBillInfoDataNormal$1");
        return value;
    }
}
