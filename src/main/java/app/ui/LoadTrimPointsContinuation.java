/*
 * Holds the state of a suspended loadTrimPoints call on LyricStickerEffectUIComponent: the
 * component, the resume value and the label. Resuming records the value, marks the label and calls
 * loadTrimPoints again with this object as its continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.lyric.component.LyricStickerEffectUIComponent", f = "LyricStickerEffectUIComponent.kt", l = {637}, m = "loadTrimPoints")
public final class LoadTrimPointsContinuation extends SuspendContinuationImpl {
    public final LyricStickerEffectUIComponent component;
    public int label;
    public Object result;

    public LoadTrimPointsContinuation(LyricStickerEffectUIComponent lyricStickerEffectUIComponent, Continuation<? super LoadTrimPointsContinuation> continuation) {
        super((Continuation) continuation);
        this.component = lyricStickerEffectUIComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LyricStickerEffectUIComponent@df9c.loadTrimPoints$1");
        // The resume value must be in place before re-entry, because loadTrimPoints reads it from
        // this object.
        this.result = obj;
        // Sign bit marks the call as a resumption of this continuation
        this.label |= Integer.MIN_VALUE;
        // Whatever loadTrimPoints returns, a final value or a suspension marker, goes straight
        // back to the caller.
        Object objLoadTrimPoints = this.component.loadTrimPoints(this);
        TraceLogger.end("LyricStickerEffectUIComponent@df9c.loadTrimPoints$1");
        return objLoadTrimPoints;
    }
}
