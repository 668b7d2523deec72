/*
 * Holds the suspended state of RechargeTaskManager.getClosestRechargePackage. On resume it calls
 * that method again with itself as the continuation, so the method carries on from the saved
 * label. Matching TraceLogger begin and end calls with the same tag bracket each re-entry.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.impl.revenue.strategy.base.RechargeTaskManager", f = "RechargeTaskManager.kt", l = 266, m = "getClosestRechargePackage")
public final class ClosestRechargePackageContinuation extends SuspendContinuationImpl {
    public int I$0;
    public Object result;
    public int label;
    public final RechargeTaskManager this$0;

    public ClosestRechargePackageContinuation(RechargeTaskManager rechargeTaskManager, CoroutineContinuation<? super ClosestRechargePackageContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = rechargeTaskManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeTaskManager@c4b3.getClosestRechargePackage$1");
        this.result = obj;
        // On each resume the value is stored in result, and the sign bit of label is set while its
        // lower bits are kept; then the method is re-entered with 0 and this object.
        this.label |= Integer.MIN_VALUE;
        Object closestRechargePackage = this.this$0.getClosestRechargePackage(0, this);
        TraceLogger.end("RechargeTaskManager@c4b3.getClosestRechargePackage$1");
        return closestRechargePackage;
    }
}
