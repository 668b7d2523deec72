/*
 * Keeps the paused state of the repository's nextQueueSong call, along with the song in hand. The
 * debug metadata names two source lines, so the object is reused across two suspension points.
 * Resuming stores the delivered value and re-enters the method with this object.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.player.KaraokeRepository", f = "KaraokeRepository.kt", l = {305,
        308}, m = "nextQueueSong")
public final class NextQueueSongContinuation extends ContinuationImpl2 {
    public int label;
    // Song kept between the two suspension points.
    public Song2 song;
    public final KaraokeRepository repository;
    public Object result;

    public NextQueueSongContinuation(KaraokeRepository repository2, Continuation<? super NextQueueSongContinuation> continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRepository@8952.nextQueueSong$1");
        this.result = obj;
        // Sets the sign bit on the state value before re-entry.
        this.label |= Integer.MIN_VALUE;
        Object nextQueueSong = this.repository.nextQueueSong((Song2) null, null, this);
        TraceSection.end("KaraokeRepository@8952.nextQueueSong$1");
        return nextQueueSong;
    }
}
