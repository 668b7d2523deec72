/*
 * A continuation for MiniOspViewModel.queryBillInfoSuspendForPaymentPage. When it is resumed, it
 * keeps the incoming result, marks itself as resuming, and calls the method again with null and
 * itself. The result of that call is returned unchanged, whether it is a final value or a new
 * suspension marker.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel", f = "MiniOspViewModel.kt", l = 3412, m = "queryBillInfoSuspendForPaymentPage")
public final class MiniOspPaymentBillContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final MiniOspViewModel this$0;

    public MiniOspPaymentBillContinuation(MiniOspViewModel miniOspViewModel, Continuation<? super MiniOspPaymentBillContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = miniOspViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MiniOspViewModel@8f4.queryBillInfoSuspendForPaymentPage$1");
        // Saved first so the re-entered method sees the outcome of its previous suspension.
        this.result = obj;
        // The sign-bit flag tells the method this is a resumption while the lower bits keep its
        // state.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.queryBillInfoSuspendForPaymentPage(null, this);
        TraceLogger.end("MiniOspViewModel@8f4.queryBillInfoSuspendForPaymentPage$1");
        return value;
    }
}
