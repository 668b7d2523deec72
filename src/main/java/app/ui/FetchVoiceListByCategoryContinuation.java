/*
 * Continuation object for the panel's suspending fetchVoiceListByOnlyCategory. When resumed, it
 * stores the incoming result and sets the top bit of labelIndex. It then re-enters that method
 * with itself as the continuation, so the method can continue from its saved state.
 */
package app.ui;

@DebugMetadata(
        c = "com.ss.android.ugc.gamora.editor.sticker.read.panel.TTSPanelUIComponent",
        f = "TTSPanelUIComponent.kt",
        l = {1927, 1928},
        m = "fetchVoiceListByOnlyCategory"
)
public final class FetchVoiceListByCategoryContinuation extends SuspendContinuationImpl {

    public int labelIndex;

    // state holds what the method keeps across its suspension points, and result holds the value
    // this continuation was resumed with.
    public Object state;

    public Object result;

    public final TTSPanelUIComponent panel;

    public FetchVoiceListByCategoryContinuation(TTSPanelUIComponent tTSPanelUIComponent, Continuation<? super FetchVoiceListByCategoryContinuation> continuation) {
        super(continuation);
        this.panel = tTSPanelUIComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TTSPanelUIComponent@ceaf.fetchVoiceListByOnlyCategory$1");
        this.result = obj;
        // marks the state machine as resumed
        this.labelIndex |= Integer.MIN_VALUE;
        Object fetchVoiceListByOnlyCategory = this.panel.fetchVoiceListByOnlyCategory(null, this);
        TraceLogger.end("TTSPanelUIComponent@ceaf.fetchVoiceListByOnlyCategory$1");
        return fetchVoiceListByOnlyCategory;
    }
}
