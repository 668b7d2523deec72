/*
 * Resume state for HighlightMusicMutation.operate. result keeps the value delivered when the
 * suspended call resumes, label holds its state, and query is the receiver that gets called again.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.music.api.highlight.HighlightMusicMutation", f = "HighlightMusicMutation.kt", l = 16, m = "operate")
public final class HighlightMusicOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final HighlightMusicMutation query;

    public HighlightMusicOperateContinuation(HighlightMusicMutation query, Continuation<? super HighlightMusicOperateContinuation> continuation) {
        super((Continuation) continuation);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HighlightMusicMutation@8182.operate$1");
        this.result = obj;
        // The sign bit on label marks this as a resumption of the suspended call, not a fresh
        // call; the value operate returns is passed straight back.
        this.label |= Integer.MIN_VALUE;
        Object value = this.query.operate(null, this);
        TraceLogger.end("HighlightMusicMutation@8182.operate$1");
        return value;
    }
}
