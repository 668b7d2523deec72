/*
 * Captures the state of one suspended applyLyricsEffect call on the held component. On resume,
 * invokeSuspend stores the incoming value, sets the top bit of label and calls applyLyricsEffect
 * again with itself as the continuation, then returns whatever that call returns.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectDataLogicComponent", f = "LyricStickerEffectDataLogicComponent.kt", l = 445, m = "applyLyricsEffect")
public final class ApplyLyricsEffectContinuation extends SuspendContinuationImpl {

    /**
     * Holds the value passed to the latest invokeSuspend.
     */
    public Object resultValue;
    public int label;
    public final LyricStickerEffectDataLogicComponent manager;

    public ApplyLyricsEffectContinuation(LyricStickerEffectDataLogicComponent dataLogicComponent, Continuation<? super ApplyLyricsEffectContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = dataLogicComponent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LyricStickerEffectDataLogicComponent@6232.applyLyricsEffect$1");
        this.resultValue = $result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so a label of
        // 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        // The other arguments are fixed false and null values; this continuation is the only thing
        // carried into the re-entered call.
        Object outcome = this.manager.applyLyricsEffect(false, null, false, null, this);
        TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.applyLyricsEffect$1");
        return outcome;
    }
}
