/*
 * Keeps the paused state of the repository's fetchRemoteTabs call, which takes no arguments.
 * Resuming stores the delivered value and calls that method again with this object, returning its
 * result, which may be a final value or another suspension.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.effect.karaoke.player.KaraokeRepository", f = "KaraokeRepository.kt", l = 85, m = "fetchRemoteTabs")
public final class FetchRemoteTabsContinuation extends ContinuationImpl2 {
    /**
     * Resume state; its sign bit is set on each resume.
     */
    public int label;
    public final KaraokeRepository repository;
    /**
     * Value handed in on resume.
     */
    public Object result;

    public FetchRemoteTabsContinuation(KaraokeRepository repository2, Continuation<? super FetchRemoteTabsContinuation> continuation) {
        super(continuation);
        this.repository = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("KaraokeRepository@8952.fetchRemoteTabs$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchRemoteTabs = this.repository.fetchRemoteTabs(this);
        TraceSection.end("KaraokeRepository@8952.fetchRemoteTabs$1");
        return fetchRemoteTabs;
    }
}
