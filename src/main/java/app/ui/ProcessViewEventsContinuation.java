/*
 * Continuation object for processing view events. It records the resumed value and a state label.
 * When resumed, it calls handleAction on the view model with itself as the continuation, inside
 * trace markers, and returns what that call returns.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel", f = "AIGCOfflineProcessingViewModel.kt", l = {288, 321, 332, 337, 348, 350, 368, 371, 378, 380, 382, 386, 389}, m = "processViewEvents")
public final class ProcessViewEventsContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;

    public final AIGCOfflineProcessingViewModel viewModel;

    public ProcessViewEventsContinuation(AIGCOfflineProcessingViewModel aIGCOfflineProcessingViewModel, Continuation<? super ProcessViewEventsContinuation> continuation) {
        this.viewModel = aIGCOfflineProcessingViewModel;

        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.processViewEvents$1");
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, which flags this resume before
        // handleAction is entered again with a null first argument.
        this.label |= Integer.MIN_VALUE;
        Object handleAction = this.viewModel.handleAction(null, this);
        TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.processViewEvents$1");
        return handleAction;
    }
}
