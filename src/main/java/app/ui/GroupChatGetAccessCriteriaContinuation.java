/*
 * Resumption frame for GroupChatNetworkApi.getAccessCriteria: it keeps the label and the delivered
 * value between suspension and resume.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.network.GroupChatNetworkRequestApi", f = "GroupChatNetworkRequestApi.kt", l = {40}, m = "getAccessCriteria")
public final class GroupChatGetAccessCriteriaContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final GroupChatNetworkApi api;

    public GroupChatGetAccessCriteriaContinuation(GroupChatNetworkApi groupChatNetworkApi, Continuation<? super GroupChatGetAccessCriteriaContinuation> continuation) {
        super((Continuation) continuation);
        this.api = groupChatNetworkApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section wraps only the re-entry below and ends after it returns.
        TraceLogger.begin("GroupChatNetworkRequestApi@53d2.getAccessCriteria$1");
        this.result = obj;
        // The sign bit flags a resumption so the method reuses this frame.
        this.label |= Integer.MIN_VALUE;
        // The method's return value, final or suspended, is passed straight through.
        Object accessCriteria = this.api.getAccessCriteria(null, this);
        TraceLogger.end("GroupChatNetworkRequestApi@53d2.getAccessCriteria$1");
        return accessCriteria;
    }
}
