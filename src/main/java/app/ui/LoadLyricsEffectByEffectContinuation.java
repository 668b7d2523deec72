/*
 * Captures the state of one suspended loadLyricsEffectByEffect call on the held component. On
 * resume it stores the incoming value in result, sets the top bit of label and calls
 * loadLyricsEffectByEffect again with itself as the continuation, returning what that call
 * returns.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectDataLogicComponent", f = "LyricStickerEffectDataLogicComponent.kt", l = {949, 959, 219, 969}, m = "loadLyricsEffectByEffect")
public final class LoadLyricsEffectByEffectContinuation extends SuspendContinuationImpl {

    // Public slots that this class never writes; the re-entered method has access to them through
    // this object.
    public Object firstState;
    public Object secondState;
    public Object thirdState;
    public Object fourthState;
    public Object fifthState;
    public Object sixthState;
    // Typed as SuspendDataSink rather than Object, unlike the other slots, and not touched here.
    public SuspendDataSink lock;
    public Object result;
    public int label;
    public final LyricStickerEffectDataLogicComponent manager;

    public LoadLyricsEffectByEffectContinuation(LyricStickerEffectDataLogicComponent dataLogicComponent, Continuation<? super LoadLyricsEffectByEffectContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = dataLogicComponent;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("LyricStickerEffectDataLogicComponent@6232.loadLyricsEffectByEffect$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Passes false and four nulls; everything else reaches the method through this
        // continuation.
        Object outcome = this.manager.loadLyricsEffectByEffect(false, null, null, null, null, this);
        TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.loadLyricsEffectByEffect$1");
        return outcome;
    }
}
