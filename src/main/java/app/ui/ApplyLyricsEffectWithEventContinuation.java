/*
 * Captures the state of one suspended applyLyricsEffectWithEvent call on the held component. On
 * resume it records the incoming value, sets the top bit of labelState and re-enters that method
 * with itself as the continuation, returning its outcome unchanged.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectDataLogicComponent", f = "LyricStickerEffectDataLogicComponent.kt", l = 386, m = "applyLyricsEffectWithEvent")
public final class ApplyLyricsEffectWithEventContinuation extends SuspendContinuationImpl {

    /**
     * Neither read nor written here; applyLyricsEffectWithEvent can reach it through this object.
     */
    public DepResCacheEntry event;
    public Object result;
    public int labelState;
    public final LyricStickerEffectDataLogicComponent manager;

    public ApplyLyricsEffectWithEventContinuation(LyricStickerEffectDataLogicComponent dataLogicComponent, Continuation<? super ApplyLyricsEffectWithEventContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = dataLogicComponent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LyricStickerEffectDataLogicComponent@6232.applyLyricsEffectWithEvent$1");
        this.result = $result;
        // Sets only the sign bit, e.g. 1 becomes -2147483647, leaving the low bits intact.
        this.labelState |= Integer.MIN_VALUE;
        Object outcome = this.manager.applyLyricsEffectWithEvent(false, null, false, null, this);
        TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.applyLyricsEffectWithEvent$1");
        return outcome;
    }
}
