/*
 * Carries the suspended state of IMNewMessageAnalytics.constructConversationLevelParams. The
 * saved* fields, timestamp, result and label hold values across its suspension points. On resume,
 * invokeSuspend stores the incoming value, flags label and calls the method again with this object
 * as its last argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMNewMessageAnalytics;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMNewMessageAnalytics", f = "IMNewMessageAnalytics.kt", l = {475, 509, 525}, m = "constructConversationLevelParams")
public final class ConversationParamsContinuation extends SuspendContinuationImpl {
    // 挂起点之间保存的局部变量
    public Object savedState;
    public Object savedLocal;
    public TrackingParams savedParams;
    public ConversationData savedConversation;
    public Object savedExtra;
    public Object savedValue;
    public long timestamp;
    public Object result;
    public int label;
    public final IMNewMessageAnalytics analytics;

    public ConversationParamsContinuation(IMNewMessageAnalytics analytics, Continuation<? super ConversationParamsContinuation> continuation) {
        super(continuation);
        this.analytics = analytics;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section brackets only the re-entered call, and whatever that call returns is
        // passed back unchanged.
        TraceSection.begin("IMNewMessageAnalytics@f8bf.constructConversationLevelParams$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label stay
        // intact for the re-entered call.
        this.label |= Integer.MIN_VALUE;
        Object objConstructConversationLevelParams = this.analytics.constructConversationLevelParams(null, null, null, this);
        TraceSection.end("IMNewMessageAnalytics@f8bf.constructConversationLevelParams$1");
        return objConstructConversationLevelParams;
    }
}
