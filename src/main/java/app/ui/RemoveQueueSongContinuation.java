/*
 * Keeps the paused state of the repository's removeQueueSong call, along with the song being
 * removed. Resuming stores the delivered value and re-enters that method with this object as its
 * continuation, inside a named trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.player.KaraokeRepository", f = "KaraokeRepository.kt", l = 327, m = "removeQueueSong")
public final class RemoveQueueSongContinuation extends ContinuationImpl2 {
    public int label;
    /**
     * Song being removed, kept across the suspension.
     */
    public Song2 song;
    public final KaraokeRepository repository;
    public Object result;

    public RemoveQueueSongContinuation(KaraokeRepository repository2, Continuation<? super RemoveQueueSongContinuation> continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRepository@8952.removeQueueSong$1");
        this.result = obj;
        // Sets the top bit of the state value before re-entry.
        this.label |= Integer.MIN_VALUE;
        Object removeQueueSong = this.repository.removeQueueSong((Song2) null, this);
        TraceSection.end("KaraokeRepository@8952.removeQueueSong$1");
        return removeQueueSong;
    }
}
