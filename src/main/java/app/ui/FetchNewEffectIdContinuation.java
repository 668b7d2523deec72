/*
 * State object for a suspended call to the exporter's fetchNewEffectId. On resume it stores the
 * incoming value in result, marks label as resumed and calls fetchNewEffectId again with itself,
 * so the method can pick up from the saved state.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.templateeffect.newexport.MobileEffectExportWorkflowImpl", f = "MobileEffectExportWorkflowImpl.kt", l = 99, m = "fetchNewEffectId")
/* compiled from: MobileEffectExportWorkflowImpl.kt */
public final class FetchNewEffectIdContinuation extends SuspendContinuationImpl {
    public int label;
    public final EffectExporter exporter;
    public Object result;

    public FetchNewEffectIdContinuation(EffectExporter exporter, Continuation<? super FetchNewEffectIdContinuation> continuation) {
        super((Continuation) continuation);
        this.exporter = exporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MobileEffectExportWorkflowImpl@479.fetchNewEffectId$1");
        this.result = obj;
        // Setting the sign bit flags a resumption while the lower bits keep the saved step, so
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Whatever the re-entered call returns is passed back unchanged.
        Object effectId = this.exporter.fetchNewEffectId(this);
        TraceLogger.end("MobileEffectExportWorkflowImpl@479.fetchNewEffectId$1");
        return effectId;
    }
}
