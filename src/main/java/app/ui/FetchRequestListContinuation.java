/*
 * Keeps the paused state of the repository's fetchRequestList call, including the page and the
 * last id seen. Resuming saves the delivered value and re-enters that method with this object as
 * its continuation, inside a named trace section, and passes back its return value.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.player.KaraokeRepository", f = "KaraokeRepository.kt", l = 184, m = "fetchRequestList")
public final class FetchRequestListContinuation extends ContinuationImpl2 {
    public int label;
    /**
     * Last item id saved across the suspension.
     */
    public long lastId;
    /**
     * Page number saved across the suspension.
     */
    public int page;
    public final KaraokeRepository repository;
    public Object result;

    public FetchRequestListContinuation(KaraokeRepository repository2, Continuation<? super FetchRequestListContinuation> continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRepository@8952.fetchRequestList$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchRequestList = this.repository.fetchRequestList(0, 0, this);
        TraceSection.end("KaraokeRepository@8952.fetchRequestList$1");
        return fetchRequestList;
    }
}
