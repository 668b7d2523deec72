/*
 * Resumption frame for GroupChatNetworkApi.clearUnread, which saves the delivered value and
 * re-enters the method with itself.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.network.GroupChatNetworkRequestApi", f = "GroupChatNetworkRequestApi.kt", l = {32}, m = "clearUnread")
public final class GroupChatClearUnreadContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final GroupChatNetworkApi api;

    public GroupChatClearUnreadContinuation(GroupChatNetworkApi groupChatNetworkApi, Continuation<? super GroupChatClearUnreadContinuation> continuation) {
        super((Continuation) continuation);
        this.api = groupChatNetworkApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section is limited to this single re-entry.
        TraceLogger.begin("GroupChatNetworkRequestApi@53d2.clearUnread$1");
        this.result = obj;
        // The sign bit marks this as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        // Returns either the final value or the coroutine suspension marker, unchanged.
        Object clearUnread = this.api.clearUnread(null, this);
        TraceLogger.end("GroupChatNetworkRequestApi@53d2.clearUnread$1");
        return clearUnread;
    }
}
