/*
 * Holds the state of a suspended innerLoadTrimPoints call on LyricStickerEffectUIComponent: the
 * component, the value it resumes with, and the label. Resuming stores the value, marks the label
 * and calls innerLoadTrimPoints again, passing itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectUIComponent", f = "LyricStickerEffectUIComponent.kt", l = {821}, m = "innerLoadTrimPoints")
public final class InnerLoadTrimPointsContinuation extends SuspendContinuationImpl {
    public final LyricStickerEffectUIComponent component;
    public int label;
    public Object result;

    public InnerLoadTrimPointsContinuation(LyricStickerEffectUIComponent lyricStickerEffectUIComponent, Continuation<? super InnerLoadTrimPointsContinuation> continuation) {
        super((Continuation) continuation);
        this.component = lyricStickerEffectUIComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace section covers only the re-entry call, so its timing shows how long each
        // resumed step of innerLoadTrimPoints takes.
        TraceLogger.begin("LyricStickerEffectUIComponent@df9c.innerLoadTrimPoints$1");
        // Stored before re-entry so the method can read the value this continuation was resumed
        // with.
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // The method's return value is passed through unchanged; in coroutine convention it may be
        // a suspension marker rather than a final result.
        Object objInnerLoadTrimPoints = this.component.innerLoadTrimPoints(this);
        TraceLogger.end("LyricStickerEffectUIComponent@df9c.innerLoadTrimPoints$1");
        return objInnerLoadTrimPoints;
    }
}
