/*
 * Continuation for RewardTaskHelper's suspending openTaskFinishPopup, keeping its activity, last
 * result and step label across suspensions. On resume it stores the result and sets the sign bit
 * of label. It then calls openTaskFinishPopup again with null and zero arguments and this
 * continuation, inside a TraceLogger span.
 */
package app.ui;

/**
 * Coroutine continuation for:
 * com.bytedance.android.livesdk.impl.revenue.strategy.util.IncentivePreRewardUtilsKt.openTaskFinishPopup(...)
 */
@CoroutineDebugInfo(className = "com.bytedance.android.livesdk.impl.revenue.strategy.util.IncentivePreRewardUtilsKt", fileName = "IncentivePreRewardUtils.kt", lines = {225}, methodName = "openTaskFinishPopup")
public final class OpenTaskFinishPopupContinuation extends ContinuationImpl2 {
    public Object activity;
    public Object result;
    public int label;

    public OpenTaskFinishPopupContinuation(Continuation<? super OpenTaskFinishPopupContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IncentivePreRewardUtilsKt@772.openTaskFinishPopup$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object res = RewardTaskHelper.openTaskFinishPopup(null, 0, 0L, null, 0, this);
        TraceLogger.end("IncentivePreRewardUtilsKt@772.openTaskFinishPopup$1");
        return res;
    }
}
