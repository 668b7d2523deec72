/*
 * Continuation object for the mention search handler's getCacheList suspend function. Each
 * resumption saves the value delivered in result, sets the top bit of resultState and calls
 * getCacheList again with itself as the sole argument. Trace markers bracket the call, and its
 * value, a final list or a suspension signal, is returned as is.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.aiuikit.api.pages.creation.input.AICreationInputComponent$buildMentionEditComponent$mentionPanelSearchHandler$1", f = "AICreationInputComponent.kt", l = 271, m = "getCacheList")
public final class GetCacheListContinuation2 extends SuspendContinuationImpl {
    public final MentionSearchHandler handler;
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AICreationInputComponent@8873.buildMentionEditComponent$mentionPanelSearchHandler$1$getCacheList$1");
        this.result = obj;
        // OR-ing Integer.MIN_VALUE changes only the sign bit and keeps any lower bits.
        this.resultState |= Integer.MIN_VALUE;
        // Passing this frame back lets the handler continue from where it suspended.
        Object cacheList = this.handler.getCacheList(this);
        TraceLogger.end("AICreationInputComponent@8873.buildMentionEditComponent$mentionPanelSearchHandler$1$getCacheList$1");
        return cacheList;
    }

    public GetCacheListContinuation2(MentionSearchHandler mentionSearchHandler, Continuation<? super GetCacheListContinuation2> continuation) {
        super(continuation);
        this.handler = mentionSearchHandler;
    }
}
