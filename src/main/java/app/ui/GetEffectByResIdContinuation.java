/*
 * Resumption state for the service's getEffectByResId suspend method. Its fields hold values
 * across a suspension. On resume, invokeSuspend stores the incoming value, flags label and calls
 * the method again with itself. A finished value is boxed as a CoroutineResult, while a suspension
 * marker passes up unchanged.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.lyric.service.LyricStickerEffectDownloadServiceImpl;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lyric.service.LyricStickerEffectDownloadServiceImpl", f = "LyricStickerEffectDownloadServiceImpl.kt", l = 423, m = "getEffectByResId-0E7RQCE")
public final class GetEffectByResIdContinuation extends SuspendContinuationImpl {
    public Object extra;
    public Object pendingResId;
    public Object resId;
    public Object result;
    public int label;
    public final LyricStickerEffectDownloadServiceImpl service;

    public GetEffectByResIdContinuation(LyricStickerEffectDownloadServiceImpl lyricStickerEffectDownloadServiceImpl, CoroutineContinuation<? super GetEffectByResIdContinuation> continuation) {
        super(continuation);
        this.service = lyricStickerEffectDownloadServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LyricStickerEffectDownloadServiceImpl@a892.getEffectByResId$1");
        this.result = obj;
        // The sign bit of label marks this as a resume through this continuation rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        // Both ordinary arguments are null on this path. The continuation, not the arguments,
        // carries what the resumed call needs.
        Object effectByResId = this.service.getEffectByResId(null, null, this);
        if (effectByResId == SuspendMarkers.getCoroutineSuspended()) {
            TraceLogger.end("LyricStickerEffectDownloadServiceImpl@a892.getEffectByResId$1");
            return effectByResId;
        }
        CoroutineResult boxed = CoroutineResult.boxImpl(effectByResId);
        TraceLogger.end("LyricStickerEffectDownloadServiceImpl@a892.getEffectByResId$1");
        return boxed;
    }
}
