/*
 * Resumption state for the service's downloadFallbackFontPath suspend method. When resumed, it
 * stores the incoming value, flags label, and calls the method again with itself as the
 * continuation, inside a trace section. downloadStartMillis is kept here across the suspension.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.lyric.service.LyricStickerEffectDownloadServiceImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lyric.service.LyricStickerEffectDownloadServiceImpl", f = "LyricStickerEffectDownloadServiceImpl.kt", l = 273, m = "downloadFallbackFontPath")
public final class DownloadFallbackFontContinuation extends SuspendContinuationImpl {
    public long downloadStartMillis;
    public Object result;
    public int label;
    public final LyricStickerEffectDownloadServiceImpl service;

    public DownloadFallbackFontContinuation(LyricStickerEffectDownloadServiceImpl lyricStickerEffectDownloadServiceImpl, CoroutineContinuation<? super DownloadFallbackFontContinuation> continuation) {
        super(continuation);
        this.service = lyricStickerEffectDownloadServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LyricStickerEffectDownloadServiceImpl@a892.downloadFallbackFontPath$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Unlike its sibling resumption objects, it returns the result as is, marker or value,
        // with no CoroutineResult boxing.
        Object downloadFallbackFontPath = this.service.downloadFallbackFontPath(null, this);
        TraceLogger.end("LyricStickerEffectDownloadServiceImpl@a892.downloadFallbackFontPath$1");
        return downloadFallbackFontPath;
    }
}
