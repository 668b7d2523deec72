/*
 * Holds the suspended state of IMNewMessageAnalytics.constructNewEventTrackingParams: the saved*
 * fields keep locals, result keeps the resumed value and label keeps the position. invokeSuspend
 * re-enters the method with this object as the final argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMNewMessageAnalytics;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMNewMessageAnalytics", f = "IMNewMessageAnalytics.kt", l = {182, 189}, m = "constructNewEventTrackingParams")
public final class NewEventParamsContinuation extends SuspendContinuationImpl {
    // 挂起点之间保存的局部变量
    public Object savedState;
    public TrackingParams savedParams;
    public Object savedLocal;
    public Object savedExtra;
    public Object result;
    public int label;
    public final IMNewMessageAnalytics analytics;

    public NewEventParamsContinuation(IMNewMessageAnalytics analytics, Continuation<? super NewEventParamsContinuation> continuation) {
        super(continuation);
        this.analytics = analytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("IMNewMessageAnalytics@f8bf.constructNewEventTrackingParams$1");
        this.result = obj;
        // Only the sign bit is added, so the lower bits of label survive into the re-entered call.
        this.label |= Integer.MIN_VALUE;
        Object objConstructNewEventTrackingParams = this.analytics.constructNewEventTrackingParams(null, null, null, this);
        // The value from the re-entered call is returned as is; the trace section covers nothing
        // else.
        TraceSection.end("IMNewMessageAnalytics@f8bf.constructNewEventTrackingParams$1");
        return objConstructNewEventTrackingParams;
    }
}
