/*
 * Continuation object for the mention search handler's requestSearchResult suspend function.
 * Besides the delivered value and the resultState flag, it keeps a state object and a searchTime
 * across suspensions. Each resumption re-enters requestSearchResult(null, 0L, this) between trace
 * markers and returns its value unchanged.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aiuikit.api.pages.creation.input.AICreationInputComponent$buildMentionEditComponent$mentionPanelSearchHandler$1", f = "AICreationInputComponent.kt", l = {261, 262, 266}, m = "requestSearchResult")
public final class RequestSearchResultContinuation2 extends SuspendContinuationImpl {
    public final MentionSearchHandler mentionSearchHandler;
    public Object result;
    public int resultState;
    // Declared here for requestSearchResult to keep between suspensions; this class only declares
    // it.
    public Object state;
    // A long kept on the frame across suspensions; this class never reads or writes it after
    // construction.
    public long searchTime;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationInputComponent@8873.buildMentionEditComponent$mentionPanelSearchHandler$1$requestSearchResult$1");
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // Passing this frame lets the handler recover its saved state, searchTime included, when
        // it resumes.
        Object searchResult = this.mentionSearchHandler.requestSearchResult(null, 0L, this);
        TraceLogger.end("AICreationInputComponent@8873.buildMentionEditComponent$mentionPanelSearchHandler$1$requestSearchResult$1");
        return searchResult;
    }

    public RequestSearchResultContinuation2(MentionSearchHandler mentionSearchHandler2, Continuation<? super RequestSearchResultContinuation2> continuation) {
        super(continuation);
        this.mentionSearchHandler = mentionSearchHandler2;
    }
}
