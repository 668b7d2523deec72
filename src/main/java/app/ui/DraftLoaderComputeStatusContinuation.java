/*
 * Continuation for DraftAsyncTaskViewModel.computeOverallStatus. On resume it saves the result,
 * sets the sign bit of label and calls computeOverallStatus again with itself, between trace
 * markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.tools.draft.draftbox.data.DraftLoader", f = "DraftLoader.kt", l = 407, m = "computeOverallStatus")
public final class DraftLoaderComputeStatusContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final DraftAsyncTaskViewModel loader;

    public DraftLoaderComputeStatusContinuation(DraftAsyncTaskViewModel draftAsyncTaskViewModel, CoroutineContinuation<? super DraftLoaderComputeStatusContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.loader = draftAsyncTaskViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftLoader@8d42.computeOverallStatus$1");
        this.result = obj;
        // The sign bit marks a resumed continuation, so the callee can reuse this object and read
        // result together with the lower label bits.
        this.label |= Integer.MIN_VALUE;
        // The three leading arguments are null on re-entry; the raw return value, including a
        // suspension marker, is passed back unchanged.
        Object status = this.loader.computeOverallStatus(null, null, null, this);
        TraceLogger.end("DraftLoader@8d42.computeOverallStatus$1");
        return status;
    }
}
