/*
 * Continuation object for resetting the component. It stores the resumed value and marks the
 * label. It then calls the view model's publishVisibility again with both flags false and itself
 * as the continuation, returns that result and wraps the work in trace markers.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel", f = "AIGCOfflineProcessingViewModel.kt", l = {766, 767}, m = "resetComponent")
public final class ResetComponentContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;

    public final AIGCOfflineProcessingViewModel viewModel;

    public ResetComponentContinuation(AIGCOfflineProcessingViewModel aIGCOfflineProcessingViewModel, Continuation<? super ResetComponentContinuation> continuation) {
        this.viewModel = aIGCOfflineProcessingViewModel;

        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.resetComponent$1");
        this.result = obj;
        // Setting the sign bit of label, while keeping its lower bits, flags this resume before
        // the call below.
        this.label |= Integer.MIN_VALUE;
        Object publishVisibility = this.viewModel.publishVisibility(false, false, this);
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.resetComponent$1");
        return publishVisibility;
    }
}
