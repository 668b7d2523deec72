/*
 * Resumption frame for GroupChatNetworkApi.previewGroupLink, which has four parameters; it records
 * the delivered value and re-enters the method.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.network.GroupChatNetworkRequestApi", f = "GroupChatNetworkRequestApi.kt", l = {52}, m = "previewGroupLink")
public final class GroupChatPreviewGroupLinkContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final GroupChatNetworkApi api;

    public GroupChatPreviewGroupLinkContinuation(GroupChatNetworkApi groupChatNetworkApi, Continuation<? super GroupChatPreviewGroupLinkContinuation> continuation) {
        super((Continuation) continuation);
        this.api = groupChatNetworkApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section brackets only this resumption.
        TraceLogger.begin("GroupChatNetworkRequestApi@53d2.previewGroupLink$1");
        this.result = obj;
        // The sign bit marks the call below as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Zero, null and 0L fill the three value parameters; only the frame matters, because its
        // label picks the resume point.
        Object previewGroupLink = this.api.previewGroupLink(0, null, 0L, this);
        TraceLogger.end("GroupChatNetworkRequestApi@53d2.previewGroupLink$1");
        return previewGroupLink;
    }
}
