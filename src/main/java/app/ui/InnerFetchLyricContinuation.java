/*
 * Resumption state for LyricStickerEffectDataLogicComponent.innerFetchLyricStickerEffectList. It
 * stores the resume value, sets the high flag bit and re-enters the function with itself. If the
 * function suspends again, it passes the suspension marker through. Otherwise it boxes the raw
 * return into a Result2, because the function's declared return is a Result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectDataLogicComponent", f = "LyricStickerEffectDataLogicComponent.kt", l = {944}, m = "innerFetchLyricStickerEffectList-IoAF18A")
public final class InnerFetchLyricContinuation extends SuspendContinuationImpl {
    public final LyricStickerEffectDataLogicComponent manager;
    public Object result;
    public int stateFlags;

    public InnerFetchLyricContinuation(LyricStickerEffectDataLogicComponent manager, Continuation<? super InnerFetchLyricContinuation> continuation) {
        super((Continuation) continuation);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LyricStickerEffectDataLogicComponent@6232.innerFetchLyricStickerEffectList$1");
        this.result = result;
        // The high bit tells the re-entered function that this continuation is being resumed.
        this.stateFlags |= Integer.MIN_VALUE;
        Object obj = this.manager.innerFetchLyricStickerEffectList(this);
        // The suspension marker must reach the caller unboxed, or the caller would treat it as a
        // finished value.
        if (obj == CoroutineSingletons.getCoroutineSuspended()) {
            TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.innerFetchLyricStickerEffectList$1");
            return obj;
        }
        // The function returns a Result in its unboxed form, so it is boxed here before going back
        // through the untyped continuation path.
        Result2 boxedResult = Result2.box_impl(obj);
        TraceLogger.end("LyricStickerEffectDataLogicComponent@6232.innerFetchLyricStickerEffectList$1");
        return boxedResult;
    }
}
