/*
 * Resumption frame for GroupChatNetworkApi.getAuditList, which stores the outcome and then
 * re-enters the method with itself.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.network.GroupChatNetworkRequestApi", f = "GroupChatNetworkRequestApi.kt", l = {36}, m = "getAuditList")
public final class GroupChatGetAuditListContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final GroupChatNetworkApi api;

    public GroupChatGetAuditListContinuation(GroupChatNetworkApi groupChatNetworkApi, Continuation<? super GroupChatGetAuditListContinuation> continuation) {
        super((Continuation) continuation);
        this.api = groupChatNetworkApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace covers this re-entry alone, not the whole request.
        TraceLogger.begin("GroupChatNetworkRequestApi@53d2.getAuditList$1");
        this.result = obj;
        // The sign bit tells getAuditList that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        // Null and this frame are passed; the frame's label picks the resume point.
        Object auditList = this.api.getAuditList(null, this);
        TraceLogger.end("GroupChatNetworkRequestApi@53d2.getAuditList$1");
        return auditList;
    }
}
