/*
 * Captures the state of one suspended fetchLyricStickerEffect call on the held component. On
 * resume it stores the incoming value, sets the top bit of label and calls fetchLyricStickerEffect
 * again with two null arguments and itself as the continuation, returning that call's outcome.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectDataLogicComponent", f = "LyricStickerEffectDataLogicComponent.kt", l = 756, m = "fetchLyricStickerEffect")
public final class FetchLyricStickerEffectContinuation extends SuspendContinuationImpl {

    /**
     * firstState and secondState are left as they are by invokeSuspend.
     */
    public Object firstState;
    public Object secondState;
    public Object thirdState;
    public int label;
    public final LyricStickerEffectDataLogicComponent dataLogic;

    public FetchLyricStickerEffectContinuation(LyricStickerEffectDataLogicComponent dataLogicComponent, Continuation<? super FetchLyricStickerEffectContinuation> continuation) {
        super((Continuation) continuation);
        this.dataLogic = dataLogicComponent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LyricStickerEffectDataLogicComponent@6232.fetchLyricStickerEffect$1");
        // The resumed value goes into thirdState; this class has no separate result field.
        this.thirdState = $result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.dataLogic.fetchLyricStickerEffect(null, null, this);
        TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.fetchLyricStickerEffect$1");
        return outcome;
    }
}
