/*
 * Keeps the paused state of the repository's pinTop call. Resuming stores the delivered value and
 * re-enters that method with this object as its continuation, returning its result from inside a
 * named trace section.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.player.KaraokeRepository", f = "KaraokeRepository.kt", l = 289, m = "pinTop")
public final class PinTopContinuation extends ContinuationImpl2 {
    /**
     * Resume state; its sign bit is set on each resume.
     */
    public int label;
    public final KaraokeRepository repository;
    public Object result;

    public PinTopContinuation(KaraokeRepository repository2, Continuation<? super PinTopContinuation> continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRepository@8952.pinTop$1");
        this.result = obj;
        // Marks the state value before the object is passed back in.
        this.label |= Integer.MIN_VALUE;
        Object pinTop = this.repository.pinTop(null, this);
        TraceSection.end("KaraokeRepository@8952.pinTop$1");
        return pinTop;
    }
}
