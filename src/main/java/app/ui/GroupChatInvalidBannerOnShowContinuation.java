package app.ui;

@CoroutineDebugInfo(
        c = "com.ss.android.ugc.aweme.chatnotice.newhandler.GroupChatInvalidBannerHandlerV2",
        f = "GroupChatInvalidBannerHandlerV2.kt", l = 69, m = "onShow")
public final class GroupChatInvalidBannerOnShowContinuation extends SuspendContinuationImpl {
    /**
     * Value delivered on resumption, read by onShow after it re-enters.
     */
    public Object result;
    /**
     * Step counter shared with onShow; the sign bit is used as a resume marker.
     */
    public int label;
    public final GroupChatInvalidBannerHandlerV2 handler;

    public GroupChatInvalidBannerOnShowContinuation(GroupChatInvalidBannerHandlerV2 handler,
                                                    ContinuationHandle<? super GroupChatInvalidBannerOnShowContinuation> continuation) {
        super((ContinuationHandle) continuation);
        this.handler = handler;
    }

    @Override
    public Object invokeSuspend(Object result) {
        TraceLogger.begin("GroupChatInvalidBannerHandlerV2@c22e.onShow$1");
        this.result = result;
        // Setting the sign bit leaves the low bits, which hold the step reached, unchanged.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation is passed; the null first argument means no fresh input is
        // supplied on resume.
        Object ret = this.handler.onShow(null, this);
        TraceLogger.end("GroupChatInvalidBannerHandlerV2@c22e.onShow$1");
        return ret;
    }
}
