/*
 * Keeps the paused state of the repository's pauseGuestCurrentSong call. Resuming stores the
 * delivered value and calls that method again with this object as its continuation, returning
 * whatever it yields, with the call wrapped in a named trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.player.KaraokeRepository", f = "KaraokeRepository.kt", l = 343, m = "pauseGuestCurrentSong")
public final class PauseGuestSongContinuation extends ContinuationImpl2 {
    /**
     * Resume state; its sign bit is set on each resume.
     */
    public int label;
    public final KaraokeRepository repository;
    /**
     * Value handed in on resume and read by the repository method.
     */
    public Object result;

    public PauseGuestSongContinuation(KaraokeRepository repository2, Continuation<? super PauseGuestSongContinuation> continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRepository@8952.pauseGuestCurrentSong$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object pauseGuestCurrentSong = this.repository.pauseGuestCurrentSong(null, this);
        TraceSection.end("KaraokeRepository@8952.pauseGuestCurrentSong$1");
        return pauseGuestCurrentSong;
    }
}
