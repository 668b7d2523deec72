/*
 * Resume state for the recharge dialog's suspending startCollectingLoadingDialogEvents. When
 * resumed it keeps the incoming result, sets the sign bit of label so the callee treats the call
 * as a resumption, and calls that method again with itself so collection continues from its saved
 * point. The trace section covers only the synchronous stretch before any further suspension.
 */
package app.ui;

import com.bytedance.android.live.walletnew.RechargeDialogNew;

@DebugMetadata(c = "com.bytedance.android.live.walletnew.RechargeDialogNew", f = "RechargeDialogNew.kt", l = 442, m = "startCollectingLoadingDialogEvents")
public final class LoadingDialogContinuation extends SuspendContinuationImpl {
    public int label;
    public Object result;
    public final RechargeDialogNew dialog;

    public LoadingDialogContinuation(RechargeDialogNew rechargeDialogNew, Continuation<? super LoadingDialogContinuation> continuation) {
        super((Continuation) continuation);
        this.dialog = rechargeDialogNew;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeDialogNew@383d.startCollectingLoadingDialogEvents$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object collectResult = this.dialog.startCollectingLoadingDialogEvents(this);
        TraceLogger.end("RechargeDialogNew@383d.startCollectingLoadingDialogEvents$1");
        return collectResult;
    }
}
