/*
 * Resumption object for a suspending completeness-info fetch. When resumed, it stores the incoming
 * result, flags itself, and re-enters ConversationInfoFetcher2.fetchConversationCompletenessInfo
 * with itself as the continuation.
 */
package app.ui;

@DebugInfo(c = "com.bytedance.im.core.internal.link.usecase.getcheckinfo.GetConversationCheckInfoUseCase", f = "GetConversationCheckInfoUseCase.kt", l = {39}, m = "fetchConversationCompletenessInfo")
public final class FetchCompletenessInfoContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public final ConversationInfoFetcher2 fetcher;

    public FetchCompletenessInfoContinuation(ConversationInfoFetcher2 conversationInfoFetcher, Continuation<? super FetchCompletenessInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.fetcher = conversationInfoFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetConversationCheckInfoUseCase@d0a7.fetchConversationCompletenessInfo$1");
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and keeps any lower bits of label, so
        // the re-entered call can tell it is being resumed with this object.
        this.label |= Integer.MIN_VALUE;
        // Passes zeros for both numeric parameters and returns whatever the call yields unchanged.
        Object fetchConversationCompletenessInfo = this.fetcher.fetchConversationCompletenessInfo(0, 0, this);
        TraceLogger.end("GetConversationCheckInfoUseCase@d0a7.fetchConversationCompletenessInfo$1");
        return fetchConversationCompletenessInfo;
    }
}
