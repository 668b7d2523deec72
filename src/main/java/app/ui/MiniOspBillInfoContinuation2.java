/*
 * A continuation for MiniOspViewModel.checkAndUpdateBillInfoDataNormal. On resume it stores the
 * incoming value, flags itself as resuming, and re-enters that method with itself as the last
 * argument. It passes null and false for the other parameters, so this object is the only carrier
 * of the saved progress.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel", f = "MiniOspViewModel.kt", l = 999, m = "checkAndUpdateBillInfoDataNormal")
public final class MiniOspBillInfoContinuation2 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final MiniOspViewModel this$0;

    public MiniOspBillInfoContinuation2(MiniOspViewModel miniOspViewModel, Continuation<? super MiniOspBillInfoContinuation2> continuation) {
        super((Continuation) continuation);
        this.this$0 = miniOspViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MiniOspViewModel@8f4.checkAndUpdateBillInfoDataNormal$1");
        // Stored before re-entry so the resumed method can read the value, or the failure, from
        // its last suspension.
        this.result = obj;
        // Setting the sign bit is the Kotlin marker for resuming through this object; the low bits
        // still hold the saved state index.
        this.label |= Integer.MIN_VALUE;
        Object value = this.this$0.checkAndUpdateBillInfoDataNormal(null, null, false, null, this);
        TraceLogger.end("MiniOspViewModel@8f4.checkAndUpdateBillInfoDataNormal$1");
        return value;
    }
}
