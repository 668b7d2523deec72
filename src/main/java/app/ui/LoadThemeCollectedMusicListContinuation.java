/*
 * Continuation state that, when resumed, saves the incoming result and calls
 * CollectMusicManager.fetchCollectedMusicPage again, passing itself as the continuation.
 */
package app.ui;

@ContinuationMeta(c = "com.ss.android.ugc.aweme.tools.music.music.collect.CollectMusicManager", f = "CollectMusicManager.kt", l = 502, m = "loadThemeCollectedMusicList")
public final class LoadThemeCollectedMusicListContinuation extends SuspendContinuationImpl {

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CollectMusicManager@c42d.loadThemeCollectedMusicList$1");
        this.result = obj;
        // Setting the sign bit of label marks a resumption rather than a fresh call, following the
        // Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object result = this.collectMusicManager.fetchCollectedMusicPage(0, 0, 0, null, this);
        TraceLogger.end("CollectMusicManager@c42d.loadThemeCollectedMusicList$1");
        return result;
    }

    public Object result;
    public int label;
    public final CollectMusicManager collectMusicManager;

    public LoadThemeCollectedMusicListContinuation(CollectMusicManager collectMusicManager, Continuation<? super LoadThemeCollectedMusicListContinuation> continuation) {
        this.collectMusicManager = collectMusicManager;
        super((Continuation) continuation);
    }
}
