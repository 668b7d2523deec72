/*
 * Holds the suspended state of IncentivePreRewardUtilsKt.buildDefaultTaskFinishLynxUrl and
 * re-enters that function on resume, wrapping the call in TraceLogger begin and end markers. The
 * two int fields, the long, the Object and the two LynxUrlBuilder fields are neither read nor
 * written in invokeSuspend.
 */
package app.ui;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.impl.revenue.strategy.util.IncentivePreRewardUtilsKt", f = "IncentivePreRewardUtils.kt", l = 236, m = "buildDefaultTaskFinishLynxUrl")
public final class DefaultTaskFinishUrlContinuation extends SuspendContinuationImpl {
    public int I$0;
    public int I$1;
    public long J$0;
    public Object L$0;
    public LynxUrlBuilder L$1;
    public LynxUrlBuilder L$2;
    public Object result;
    public int label;

    public DefaultTaskFinishUrlContinuation(CoroutineContinuation<? super DefaultTaskFinishUrlContinuation> continuation) {
        super((CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IncentivePreRewardUtilsKt@772.buildDefaultTaskFinishLynxUrl$1");
        this.result = obj;
        // The resumed value is kept in result and the sign bit of label is set; then zeros, null
        // and this object are passed back into the builder function.
        this.label |= Integer.MIN_VALUE;
        Object defaultTaskFinishLynxUrl = IncentivePreRewardUtilsKt.buildDefaultTaskFinishLynxUrl(0, 0L, 0, null, this);
        TraceLogger.end("IncentivePreRewardUtilsKt@772.buildDefaultTaskFinishLynxUrl$1");
        return defaultTaskFinishLynxUrl;
    }
}
