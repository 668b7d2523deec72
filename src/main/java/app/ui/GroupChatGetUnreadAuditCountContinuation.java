/*
 * Resumption frame for GroupChatNetworkApi.getUnreadAuditCount, which holds the label and value
 * between suspension and resume.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.network.GroupChatNetworkRequestApi", f = "GroupChatNetworkRequestApi.kt", l = {44}, m = "getUnreadAuditCount")
public final class GroupChatGetUnreadAuditCountContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final GroupChatNetworkApi api;

    public GroupChatGetUnreadAuditCountContinuation(GroupChatNetworkApi groupChatNetworkApi, Continuation<? super GroupChatGetUnreadAuditCountContinuation> continuation) {
        super((Continuation) continuation);
        this.api = groupChatNetworkApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section is scoped to this re-entry and ends whatever the call returns.
        TraceLogger.begin("GroupChatNetworkRequestApi@53d2.getUnreadAuditCount$1");
        this.result = obj;
        // The sign bit signals a resumption so the existing frame is reused.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with this frame; the stored label decides where execution continues.
        Object unreadAuditCount = this.api.getUnreadAuditCount(null, this);
        TraceLogger.end("GroupChatNetworkRequestApi@53d2.getUnreadAuditCount$1");
        return unreadAuditCount;
    }
}
