/*
 * A continuation frame for MixDetailPreloader.preloadMixDetail. When resumed, it stores the resume
 * value in suspendResult, sets the high bit of label, and calls preloadMixDetail again with a null
 * first argument and this frame as the continuation. It returns whatever that call returns.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.mix.mixdetail.repository.PlaylistDetailRepository", f = "PlaylistDetailRepository.kt", l = {77}, m = "preloadPlaylistDetail")
public final class PreloadPlaylistDetailContinuation extends ContinuationFrame {
    public Object aweme;
    public Object playlist;
    public final MixDetailPreloader preloader;
    public Object suspendResult;
    public long startTime;
    public int label;

    public PreloadPlaylistDetailContinuation(MixDetailPreloader preloader, CoroutineContinuation<? super PreloadPlaylistDetailContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.preloader = preloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PlaylistDetailRepository@69c.preloadPlaylistDetail$1");
        this.suspendResult = obj;
        // ORing in 0x80000000 keeps the lower bits of label unchanged, and setting it again on a
        // later resume has no further effect.
        this.label |= 0x80000000;
        Object preloadMixDetail = preloader.preloadMixDetail(null, this);
        TraceLogger.end("PlaylistDetailRepository@69c.preloadPlaylistDetail$1");
        return preloadMixDetail;
    }
}
