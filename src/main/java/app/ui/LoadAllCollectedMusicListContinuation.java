/*
 * Continuation state for CollectMusicManager.loadAllCollectedMusicList. When resumed, it saves the
 * incoming result and calls that method again, passing itself as the continuation.
 */
package app.ui;

@ContinuationMeta(c = "com.ss.android.ugc.aweme.tools.music.music.collect.CollectMusicManager", f = "CollectMusicManager.kt", l = 457, m = "loadAllCollectedMusicList")
public final class LoadAllCollectedMusicListContinuation extends SuspendContinuationImpl {

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CollectMusicManager@c42d.loadAllCollectedMusicList$1");
        this.result = obj;
        // Setting the sign bit of label marks this object as a resumed continuation rather than a
        // fresh call, following the Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object result = this.collectMusicManager.loadAllCollectedMusicList(0, 0, 0, false, this);
        TraceLogger.end("CollectMusicManager@c42d.loadAllCollectedMusicList$1");
        return result;
    }

    public Object result;
    public int label;
    public final CollectMusicManager collectMusicManager;

    public LoadAllCollectedMusicListContinuation(CollectMusicManager collectMusicManager, Continuation<? super LoadAllCollectedMusicListContinuation> continuation) {
        this.collectMusicManager = collectMusicManager;
        super((Continuation) continuation);
    }
}
