/*
 * Resumption state for the sticker manager's fetchDefaultLyricStickerEffect suspend method. On
 * resume it records the incoming value, flags label, and calls the method again with itself as the
 * continuation, all inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectDataLogicComponent", f = "LyricStickerEffectDataLogicComponent.kt", l = 770, m = "fetchDefaultLyricStickerEffect")
public final class FetchDefaultEffectContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final LyricStickerManager stickerManager;

    public FetchDefaultEffectContinuation(LyricStickerManager lyricStickerManager, CoroutineContinuation<? super FetchDefaultEffectContinuation> continuation) {
        super(continuation);
        this.stickerManager = lyricStickerManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LyricStickerEffectDataLogicComponent@6232.fetchDefaultLyricStickerEffect$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result comes back unboxed, suspension marker included, and the trace section is
        // closed before returning.
        Object fetchDefaultLyricStickerEffect = this.stickerManager.fetchDefaultLyricStickerEffect(this);
        TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.fetchDefaultLyricStickerEffect$1");
        return fetchDefaultLyricStickerEffect;
    }
}
