/*
 * Continuation frame for NearbyContainerViewModel.fetchData. The startTime and event fields hold
 * values that must survive a suspension. When the coroutine resumes, invokeSuspend stores the
 * result, flags the frame and calls fetchData again with this frame, so the view model can
 * continue its suspended work. Matching trace begin and end markers surround the call.
 */
package app.ui;

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel;

@DebugMetadata(c = "com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel", f = "NearbyContainerViewModel.kt", l = {301}, m = "fetchData")
public final class FetchDataContinuation3 extends ContinuationImpl {
    public long startTime;
    public PageLoadTracker3 event;
    public Object result;
    public int label;
    public final NearbyContainerViewModel viewModel;

    public FetchDataContinuation3(NearbyContainerViewModel viewModel, Continuation<? super FetchDataContinuation3> completion) {
        this.viewModel = viewModel;
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NearbyContainerViewModel@5125.fetchData$1");
        this.result = result;
        // Flags a resumed call for the suspend state machine.
        this.label |= 0x80000000;
        // The outcome, either a suspension marker or a finished value, is returned as is after the
        // trace is closed.
        Object outcome = this.viewModel.fetchData(0, null, this);
        TraceLogger.end("NearbyContainerViewModel@5125.fetchData$1");
        return outcome;
    }
}
