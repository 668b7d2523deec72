/*
 * Resumption state for the service's downloadEffectInnerByResId suspend method. Its fields carry
 * values across a suspension. On resume, invokeSuspend stores the resumed value in result and
 * calls the method again with this object as the continuation. A finished value is boxed as a
 * CoroutineResult, while a suspension marker is passed up unchanged, and each call runs inside one
 * trace section.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.lyric.model.LyricEffectDependResource;
import com.ss.android.ugc.gamora.editor.lyric.service.LyricStickerEffectDownloadServiceImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lyric.service.LyricStickerEffectDownloadServiceImpl", f = "LyricStickerEffectDownloadServiceImpl.kt", l = 319, m = "downloadEffectInnerByResId-gIAlu-s")
public final class DownloadEffectByResIdContinuation extends SuspendContinuationImpl {
    public LyricEffectDependResource resource;
    public Object resId;
    public Object result;
    public int label;
    public final LyricStickerEffectDownloadServiceImpl service;

    public DownloadEffectByResIdContinuation(LyricStickerEffectDownloadServiceImpl lyricStickerEffectDownloadServiceImpl, CoroutineContinuation<? super DownloadEffectByResIdContinuation> continuation) {
        super(continuation);
        this.service = lyricStickerEffectDownloadServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LyricStickerEffectDownloadServiceImpl@a892.downloadEffectInnerByResId$1");
        this.result = obj;
        // Setting the sign bit of label is the usual signal to a suspend state machine that it is
        // being resumed with this continuation rather than called fresh.
        this.label |= Integer.MIN_VALUE;
        // The ordinary argument is passed as null. On this resume path the method works from the
        // continuation rather than from its arguments.
        Object downloadEffectInnerByResId = this.service.downloadEffectInnerByResId(null, this);
        if (downloadEffectInnerByResId == SuspendMarkers.getCoroutineSuspended()) {
            TraceLogger.end("LyricStickerEffectDownloadServiceImpl@a892.downloadEffectInnerByResId$1");
            return downloadEffectInnerByResId;
        }
        CoroutineResult boxed = CoroutineResult.boxImpl(downloadEffectInnerByResId);
        TraceLogger.end("LyricStickerEffectDownloadServiceImpl@a892.downloadEffectInnerByResId$1");
        return boxed;
    }
}
