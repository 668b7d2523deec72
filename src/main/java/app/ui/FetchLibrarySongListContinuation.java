/*
 * Keeps the paused state of the repository's fetchLibrarySongListByTab call, including the page
 * and tab being fetched. On resume it records the delivered value and calls that method again with
 * itself as the continuation, so the method continues from the saved fields; the call is bracketed
 * by a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.player.KaraokeRepository", f = "KaraokeRepository.kt", l = 225, m = "fetchLibrarySongListByTab")
public final class FetchLibrarySongListContinuation extends ContinuationImpl2 {
    public int label;
    /**
     * Page number saved while the call is suspended.
     */
    public int page;
    public final KaraokeRepository repository;
    public Object result;
    /**
     * Tab id saved while the call is suspended.
     */
    public long tabId;

    public FetchLibrarySongListContinuation(KaraokeRepository repository2, Continuation<? super FetchLibrarySongListContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRepository@8952.fetchLibrarySongListByTab$1");
        this.result = obj;
        // Sets the sign bit so the state value is marked before re-entry.
        this.label |= Integer.MIN_VALUE;
        Object fetchLibrarySongListByTab = this.repository.fetchLibrarySongListByTab(0, 0L, this);
        TraceSection.end("KaraokeRepository@8952.fetchLibrarySongListByTab$1");
        return fetchLibrarySongListByTab;
    }
}
