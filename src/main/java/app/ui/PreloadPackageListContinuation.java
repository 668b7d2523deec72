/*
 * Holds the suspended state of RechargeTaskManager.preloadPackageList. On resume it saves the
 * value in result and calls preloadPackageList again with 0 and itself, between TraceLogger begin
 * and end calls.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.impl.revenue.strategy.base.RechargeTaskManager", f = "RechargeTaskManager.kt", l = {324, 328}, m = "preloadPackageList$liverevenue_impl_release")
public final class PreloadPackageListContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final RechargeTaskManager this$0;

    public PreloadPackageListContinuation(RechargeTaskManager rechargeTaskManager, CoroutineContinuation<? super PreloadPackageListContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = rechargeTaskManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeTaskManager@c4b3.preloadPackageList$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit of label and keeps the lower bits,
        // before the method is re-entered.
        this.label |= Integer.MIN_VALUE;
        Object preloadPackageList = this.this$0.preloadPackageList(0, this);
        TraceLogger.end("RechargeTaskManager@c4b3.preloadPackageList$1");
        return preloadPackageList;
    }
}
