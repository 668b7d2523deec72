/*
 * Keeps the paused state of the repository's requestSong call, along with the song being
 * requested. Resuming stores the delivered value and re-enters that method with this object,
 * returning its result, which may be another suspension.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.player.KaraokeRepository", f = "KaraokeRepository.kt", l = 398, m = "requestSong")
public final class RequestSongContinuation extends ContinuationImpl2 {
    public int label;
    /**
     * Requested song kept across the suspension.
     */
    public Song2 song;
    public final KaraokeRepository repository;
    public Object result;

    public RequestSongContinuation(KaraokeRepository repository2, Continuation<? super RequestSongContinuation> continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRepository@8952.requestSong$1");
        this.result = obj;
        // Marks the state value with its sign bit before re-entry.
        this.label |= Integer.MIN_VALUE;
        Object requestSong = this.repository.requestSong((Song2) null, this);
        TraceSection.end("KaraokeRepository@8952.requestSong$1");
        return requestSong;
    }
}
