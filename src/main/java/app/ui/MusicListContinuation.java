/*
 * Continuation state for MusicChartRepository.fetchMusicChart. When resumed, it saves the incoming
 * result and calls that method again with itself as the continuation.
 */
package app.ui;

@ContinuationMeta(c = "com.ss.android.ugc.aweme.tools.music.music.vertical.tab.hot.MusicChartRepo", f = "MusicChartRepo.kt", l = 50, m = "getMusicList")
public final class MusicListContinuation extends SuspendContinuationImpl {

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MusicChartRepo@d8f6.getMusicList$1");
        this.result = obj;
        // Setting the sign bit of label marks a resumption rather than a fresh call, following the
        // Kotlin coroutine convention.
        this.label |= Integer.MIN_VALUE;
        Object musicChart = this.repository.fetchMusicChart(null, 0, 0, false, this);
        TraceLogger.end("MusicChartRepo@d8f6.getMusicList$1");
        return musicChart;
    }

    public int label;
    public final MusicChartRepository repository;
    public boolean useCache;
    public Object L$0;
    public boolean isRefresh;
    public Object result;

    public MusicListContinuation(MusicChartRepository musicChartRepository, Continuation<? super MusicListContinuation> continuation) {
        this.repository = musicChartRepository;
        super((Continuation) continuation);
    }
}
