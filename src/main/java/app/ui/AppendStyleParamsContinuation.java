package app.ui;

/**
 * Holds the suspended state of ShowEventTracker.appendEnterChatStyleGroupParams. When resumed, it
 * stores the result, flags the call as a resumption and re-enters that method with itself as
 * continuation. The call sits between trace begin and end markers.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.analytics.IMInboxVOListAnalytics", f = "IMInboxVOListAnalytics.kt", l = 566, m = "appendEnterChatStyleGroupParams")
public final class AppendStyleParamsContinuation extends SuspendContinuationImpl {
    /**
     * L$0 keeps one value across the suspension of the resumed method.
     */
    public Object L$0;
    public Object result;
    public int label;
    public final ShowEventTracker this$0;

    public AppendStyleParamsContinuation(ShowEventTracker showEventTracker, CoroutineContinuation<? super AppendStyleParamsContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = showEventTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMInboxVOListAnalytics@cf12.appendEnterChatStyleGroupParams$1");
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // Both null arguments stand in for inputs held elsewhere. The result may be the suspension
        // marker and is passed back unchanged.
        Object appended = this.this$0.appendEnterChatStyleGroupParams(null, null, this);
        TraceLogger.end("IMInboxVOListAnalytics@cf12.appendEnterChatStyleGroupParams$1");
        return appended;
    }
}
