/*
 * Resumption object for the suspending user-conversation fetch. It records the resumed value,
 * marks label, and re-enters ConversationInfoFetcher.fetchConversationInfoLists with itself as the
 * continuation.
 */
package app.ui;

@DebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.api.SellerMessageAPI$Companion", f = "SellerMessageAPI.kt", l = {57}, m = "fetchUserConversations")
public final class FetchUserConversationsContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final ConversationInfoFetcher fetcher;

    public FetchUserConversationsContinuation(ConversationInfoFetcher conversationInfoFetcher, Continuation<? super FetchUserConversationsContinuation> continuation) {
        super((Continuation) continuation);
        this.fetcher = conversationInfoFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SellerMessageAPI$Companion@c8b3.fetchUserConversations$1");
        this.result = obj;
        // Setting the sign bit flags the resumed state without disturbing the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        // Passes null and three zeros as arguments; the callee's return value is handed back
        // unchanged.
        Object fetchConversationInfoLists = this.fetcher.fetchConversationInfoLists(null, 0, 0, 0, this);
        TraceLogger.end("SellerMessageAPI$Companion@c8b3.fetchUserConversations$1");
        return fetchConversationInfoLists;
    }
}
