/*
 * Continuation for DraftViewModel.computeOverallStatus. On resume it stores the incoming result,
 * sets the sign bit of label and calls computeOverallStatus again with itself, between begin and
 * end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.tools.draft.viewmodel.DraftViewModel", f = "DraftViewModel.kt", l = 319, m = "computeOverallStatus")
public final class ComputeOverallStatusContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final DraftViewModel viewModel;

    public ComputeOverallStatusContinuation(DraftViewModel draftViewModel, CoroutineContinuation<? super ComputeOverallStatusContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.viewModel = draftViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DraftViewModel@38a5.computeOverallStatus$1");
        this.result = obj;
        // The sign bit flags this continuation as resumed. Under Kotlin's coroutine convention,
        // the callee checks that flag to reuse this object and reads result and the lower label
        // bits to continue.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on re-entry; whatever the call returns, including a
        // suspension marker, is passed straight back.
        Object status = this.viewModel.computeOverallStatus(null, null, this);
        TraceLogger.end("DraftViewModel@38a5.computeOverallStatus$1");
        return status;
    }
}
