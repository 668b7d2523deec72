/*
 * Holds the suspended state of the repository's addSongToQueue call. When resumed, it stores the
 * incoming value and re-enters that method with itself as the continuation, wrapping the call in a
 * named trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.player.KaraokeRepository", f = "KaraokeRepository.kt", l = 373, m = "addSongToQueue")
public final class AddSongToQueueContinuation extends ContinuationImpl2 {
    /**
     * Resume state of the suspended call; its sign bit is set on each resume.
     */
    public int label;
    /**
     * Song kept across the suspension point.
     */
    public Song2 song;
    public final KaraokeRepository repository;
    /**
     * Value delivered on resume, read back by the repository method.
     */
    public Object result;

    public AddSongToQueueContinuation(KaraokeRepository repository2, Continuation<? super AddSongToQueueContinuation> continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRepository@8952.addSongToQueue$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object addSongToQueue = this.repository.addSongToQueue((Song2) null, this);
        TraceSection.end("KaraokeRepository@8952.addSongToQueue$1");
        return addSongToQueue;
    }
}
