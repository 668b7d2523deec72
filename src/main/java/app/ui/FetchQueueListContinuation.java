/*
 * Keeps the paused state of the repository's fetchQueueList call, including the requested page.
 * Resuming stores the delivered value and re-enters that method with this object as its
 * continuation, returning whatever it returns, inside a named trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.player.KaraokeRepository", f = "KaraokeRepository.kt", l = 146, m = "fetchQueueList$liveeffect_impl_release")
public final class FetchQueueListContinuation extends ContinuationImpl2 {
    public int label;
    /**
     * Page number saved across the suspension.
     */
    public int page;
    public final KaraokeRepository repository;
    public Object result;

    public FetchQueueListContinuation(KaraokeRepository repository2, Continuation<? super FetchQueueListContinuation> continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRepository@8952.fetchQueueList$1");
        this.result = obj;
        // Marks the state value by setting its top bit before re-entry.
        this.label |= Integer.MIN_VALUE;
        Object fetchQueueList = this.repository.fetchQueueList(0, this);
        TraceSection.end("KaraokeRepository@8952.fetchQueueList$1");
        return fetchQueueList;
    }
}
