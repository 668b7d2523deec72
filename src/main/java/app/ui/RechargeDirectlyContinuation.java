/*
 * Resumption object for the suspended rechargeDirectly call. Its fields hold the values saved
 * across suspension, and invokeSuspend re-enters the router with this object as the continuation.
 */
package app.ui;

import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@CoroutineMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskActionsHandler", f = "TaskActionsHandler.kt", l = 322, m = "rechargeDirectly")
public final class RechargeDirectlyContinuation extends SuspendContinuationImpl {
    public Object pendingResult;
    public int savedCount;
    public Function0 onSuccess;
    public Function0 onDismiss;
    public Function1 onCancelCallback;
    public RechargePanelInputParams params;
    public Object result;
    public int suspendFlags;
    public final RechargeRouter router;

    public RechargeDirectlyContinuation(RechargeRouter router, CoroutineContinuation<? super RechargeDirectlyContinuation> completion) {
        super((CoroutineContinuation) completion);
        this.router = router;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TaskActionsHandler@5274.rechargeDirectly$1");
        // The resumed value is stored first so that rechargeDirectly can read it on re-entry.
        this.result = obj;
        // Sets the top bit of suspendFlags, the usual Kotlin marker that the next entry into
        // rechargeDirectly resumes a suspended call rather than starting a new one.
        this.suspendFlags |= Integer.MIN_VALUE;
        Object rechargeResult = this.router.rechargeDirectly(null, 0, null, false, 0, null, null, null, null, null, this);
        TraceLogger.end("TaskActionsHandler@5274.rechargeDirectly$1");
        return rechargeResult;
    }
}
