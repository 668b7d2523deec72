/*
 * Holds the state for a suspending call to fetchReadTextEffects on a TtsPanelUiComponent.
 * invokeSuspend saves the value it was resumed with, sets the top bit of label, and calls
 * fetchReadTextEffects again with two null arguments and itself as the continuation. The result is
 * returned as is, between begin and end trace calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSRequestLogicComponent", f = "TTSRequestLogicComponent.kt", l = {346, 347}, m = "fetchVoiceListByOnlyCategory")
public final class FetchVoiceListContinuation extends SuspendContinuationImpl {
    public final TtsPanelUiComponent component;
    // The suspending code reads and writes this, including the flag bit set below.
    public int label;
    public Object result;

    public FetchVoiceListContinuation(TtsPanelUiComponent ttsPanelUiComponent, Continuation<? super FetchVoiceListContinuation> continuation) {
        super((Continuation) continuation);
        this.component = ttsPanelUiComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTSRequestLogicComponent@4d24.fetchVoiceListByOnlyCategory$1");
        // Kept so the resumed call can read the delivered value or failure.
        this.result = obj;
        // Integer.MIN_VALUE sets the sign bit without touching the lower bits.
        this.label |= Integer.MIN_VALUE;
        // The return value, which may be a suspension marker, goes straight back to the caller.
        Object value = this.component.fetchReadTextEffects(null, null, this);
        TraceLogger.end("TTSRequestLogicComponent@4d24.fetchVoiceListByOnlyCategory$1");
        return value;
    }
}
