/*
 * Continuation frame for NearbyFeedInnerSharedViewModel.innerFetchData, with startTime as the only
 * local that must be saved. On resumption, invokeSuspend records the result, marks the frame as
 * resumed and re-enters innerFetchData with this frame as its continuation. Matching trace begin
 * and end markers surround the call.
 */
package app.ui;

import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedInnerSharedViewModel;

@DebugMetadata(c = "com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedInnerSharedViewModel", f = "NearbyFeedInnerSharedViewModel.kt", l = 257, m = "innerFetchData")
public final class InnerFetchDataContinuation extends ContinuationImpl {
    public long startTime;
    public Object result;
    public int label;
    public final NearbyFeedInnerSharedViewModel viewModel;

    public InnerFetchDataContinuation(NearbyFeedInnerSharedViewModel viewModel, Continuation<? super InnerFetchDataContinuation> completion) {
        this.viewModel = viewModel;
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NearbyFeedInnerSharedViewModel@5e7c.innerFetchData$1");
        this.result = result;
        // Flags a resumed call for the suspend state machine.
        this.label |= 0x80000000;
        // The value that innerFetchData returns, whether a suspension marker or the finished
        // result, goes straight back to the caller after the trace ends.
        Object outcome = this.viewModel.innerFetchData(0, this);
        TraceLogger.end("NearbyFeedInnerSharedViewModel@5e7c.innerFetchData$1");
        return outcome;
    }
}
