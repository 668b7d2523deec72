/*
 * Resumption state for the service's downloadEffectWithDep suspend method. On resume it records
 * the incoming value in result, flags label, and calls the method again with itself as the
 * continuation. A suspension marker goes back up as is. Any finished value is boxed as a
 * CoroutineResult, and the trace section is closed on both paths.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.lyric.service.LyricStickerEffectDownloadServiceImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lyric.service.LyricStickerEffectDownloadServiceImpl", f = "LyricStickerEffectDownloadServiceImpl.kt", l = 107, m = "downloadEffectWithDep-yxL6bBk")
public final class DownloadEffectWithDepContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final LyricStickerEffectDownloadServiceImpl service;

    public DownloadEffectWithDepContinuation(LyricStickerEffectDownloadServiceImpl lyricStickerEffectDownloadServiceImpl, CoroutineContinuation<? super DownloadEffectWithDepContinuation> continuation) {
        super(continuation);
        this.service = lyricStickerEffectDownloadServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LyricStickerEffectDownloadServiceImpl@a892.downloadEffectWithDep$1");
        this.result = obj;
        // The sign bit in label tells the suspend method it is being resumed through this object
        // rather than entered anew.
        this.label |= Integer.MIN_VALUE;
        // All four ordinary arguments are null. Only the continuation carries what the resumed
        // call needs.
        Object downloadEffectWithDep = this.service.downloadEffectWithDep(null, null, null, null, this);
        if (downloadEffectWithDep == SuspendMarkers.getCoroutineSuspended()) {
            TraceLogger.end("LyricStickerEffectDownloadServiceImpl@a892.downloadEffectWithDep$1");
            return downloadEffectWithDep;
        }
        CoroutineResult boxed = CoroutineResult.boxImpl(downloadEffectWithDep);
        TraceLogger.end("LyricStickerEffectDownloadServiceImpl@a892.downloadEffectWithDep$1");
        return boxed;
    }
}
