/*
 * Resumption frame for GroupChatNetworkApi.ackConversationApply: when the awaited call completes,
 * it records the outcome and re-enters that method with this frame.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.network.GroupChatNetworkRequestApi", f = "GroupChatNetworkRequestApi.kt", l = {28}, m = "ackConversationApply")
public final class GroupChatAckConversationApplyContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final GroupChatNetworkApi api;

    public GroupChatAckConversationApplyContinuation(GroupChatNetworkApi groupChatNetworkApi, Continuation<? super GroupChatAckConversationApplyContinuation> continuation) {
        super((Continuation) continuation);
        this.api = groupChatNetworkApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section spans only this re-entry and closes whether the call completes or
        // suspends again.
        TraceLogger.begin("GroupChatNetworkRequestApi@53d2.ackConversationApply$1");
        this.result = obj;
        // The sign bit lets ackConversationApply tell a resumption apart from a first call.
        this.label |= Integer.MIN_VALUE;
        // Passes this frame back so the saved label steers the method.
        Object ackConversationApply = this.api.ackConversationApply(null, this);
        TraceLogger.end("GroupChatNetworkRequestApi@53d2.ackConversationApply$1");
        return ackConversationApply;
    }
}
