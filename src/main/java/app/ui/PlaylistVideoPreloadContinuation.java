/*
 * Suspension state for AwemeListState.preloadPlaylistVideo. It carries mixId, value and cursor
 * slots next to result and label. invokeSuspend stores the resumed outcome and sets the sign bit
 * of label. It then re-enters preloadPlaylistVideo with a null first argument and this object,
 * returning its result.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.mix.mixdetail.repository.PlaylistVideoRepository", f = "PlaylistVideoRepository.kt", l = 96, m = "preloadPlaylistVideo")
public final class PlaylistVideoPreloadContinuation extends ContinuationImpl2 {

    public Object result;

    public int label;

    public Object mixId;

    /**
     * Separate from the outcome parameter of invokeSuspend; writing result does not touch this
     * slot.
     */
    public Object value;

    public long cursor;

    public final AwemeListState awemeListState;

    public PlaylistVideoPreloadContinuation(AwemeListState awemeListState, Continuation<? super PlaylistVideoPreloadContinuation> completion) {
        super(completion);
        this.awemeListState = awemeListState;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceSection.begin("PlaylistVideoRepository@fc29.preloadPlaylistVideo$1");
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        outcome = this.awemeListState.preloadPlaylistVideo(null, this);
        TraceSection.end("PlaylistVideoRepository@fc29.preloadPlaylistVideo$1");
        return outcome;
    }
}
