/*
 * Continuation state for the suspending fetchAvatarBitmap of RankingWeakContainerComponent. The L$
 * and I$ fields save locals across suspension, and label stores the resume point. invokeSuspend
 * puts the resume result in L$1 and calls the method again with this object.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.livesdk.broadcast.end.weakcontainer.components.RankingWeakContainerComponent", f = "RankingWeakContainerComponent.kt", l = 158, m = "fetchAvatarBitmap")
public final class RankingFetchAvatarState extends ContinuationImpl2 {
    public Object L$2;
    public int I$1;
    public int I$0;
    public Object L$1;
    public int label;
    public final RankingWeakContainerComponent this$0;

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceSection.begin("RankingWeakContainerComponent@3a78.fetchAvatarBitmap$1");
        this.L$1 = outcome;
        // Sets the sign bit so the method treats this call as a resume.
        this.label = this.label | Integer.MIN_VALUE;
        Object result = this$0.fetchAvatarBitmap(null, null, 0, 0, this);
        TraceSection.end("RankingWeakContainerComponent@3a78.fetchAvatarBitmap$1");
        return result;
    }

    public RankingFetchAvatarState(RankingWeakContainerComponent rankingComponent, Continuation<? super RankingFetchAvatarState> continuation) {
        super((Continuation) continuation);
        this.this$0 = rankingComponent;
    }
}
