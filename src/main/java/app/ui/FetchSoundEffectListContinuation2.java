/*
 * Keeps the paused state of the repository's fetchSoundEffectList call. The debug metadata names
 * three source lines, so the one object serves several suspension points in that method. Resuming
 * stores the delivered value and re-enters the method with this object.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.player.KaraokeRepository", f = "KaraokeRepository.kt", l = {530,
        532, 534}, m = "fetchSoundEffectList$liveeffect_impl_release")
public final class FetchSoundEffectListContinuation2 extends ContinuationImpl2 {
    // Resume state; its sign bit is set on each resume.
    public int label;
    public final KaraokeRepository repository;
    public Object result;

    public FetchSoundEffectListContinuation2(KaraokeRepository repository2, Continuation<? super FetchSoundEffectListContinuation2> continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRepository@8952.fetchSoundEffectList$1");
        this.result = obj;
        // Setting the top bit marks this object before it is passed back in.
        this.label |= Integer.MIN_VALUE;
        Object fetchSoundEffectList = this.repository.fetchSoundEffectList(this);
        TraceSection.end("KaraokeRepository@8952.fetchSoundEffectList$1");
        return fetchSoundEffectList;
    }
}
