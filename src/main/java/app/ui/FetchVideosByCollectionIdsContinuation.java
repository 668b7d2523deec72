/*
 * Holds the suspended state of MiniDramaVideoApiCompanion.fetchVideosByCollectionIds, with the
 * fields L$0, result and label carrying that state across suspension. When resumed, invokeSuspend
 * stores the delivered result and calls back into fetchVideosByCollectionIds with this
 * continuation, inside one TraceLogger section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.minidrama.common.preload.MiniDramaVideoApi$Companion", f = "MiniDramaVideoApi.kt", l = 125, m = "fetchVideosByCollectionIds")
public final class FetchVideosByCollectionIdsContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final MiniDramaVideoApiCompanion this$0;

    public FetchVideosByCollectionIdsContinuation(MiniDramaVideoApiCompanion companion, Continuation<? super FetchVideosByCollectionIdsContinuation> continuation) {
        this.this$0 = companion;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MiniDramaVideoApi$Companion@f8f1.fetchVideosByCollectionIds$1");
        this.result = result;
        // Setting the top bit of label flags this as a resumed call that the callee can test for.
        this.label |= 0x80000000;
        Object invokeSuspend = this.this$0.fetchVideosByCollectionIds(null, null, null, null, this);
        TraceLogger.end("MiniDramaVideoApi$Companion@f8f1.fetchVideosByCollectionIds$1");
        return invokeSuspend;
    }
}
