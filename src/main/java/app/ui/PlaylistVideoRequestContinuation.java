/*
 * Suspension state for AwemeListState.requestPlaylistVideo. It carries mixId, two value slots,
 * cursor and pageIndex next to result and label. On resume it stores the incoming value and sets
 * the sign bit of label. It then calls requestPlaylistVideo again with null, 0 and false for its
 * ten leading arguments and this object last, returning that call's result.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.mix.mixdetail.repository.PlaylistVideoRepository", f = "PlaylistVideoRepository.kt", l = {181,
        191}, m = "requestPlaylistVideo")
public final class PlaylistVideoRequestContinuation extends ContinuationImpl2 {

    public Object result;

    public int label;

    public Object mixId;

    public Object firstValue;

    public Object secondValue;

    public long cursor;

    public int pageIndex;

    public final AwemeListState awemeListState;

    public PlaylistVideoRequestContinuation(AwemeListState awemeListState, Continuation<? super PlaylistVideoRequestContinuation> completion) {
        super(completion);
        this.awemeListState = awemeListState;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("PlaylistVideoRepository@fc29.requestPlaylistVideo$1");
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        value = this.awemeListState.requestPlaylistVideo(null, null, 0, null, null, null, null, false, 0, false, this);
        TraceSection.end("PlaylistVideoRepository@fc29.requestPlaylistVideo$1");
        return value;
    }
}
