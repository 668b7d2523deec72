/*
 * Continuation frame for NearbyFeedInnerSharedViewModel.onLoadMore, which keeps the repository
 * sink across suspension points. When the coroutine resumes, invokeSuspend saves the result, flags
 * the frame and calls onLoadMore again with itself, so the view model picks up its state machine
 * from this frame. Trace markers bracket the call.
 */
package app.ui;

import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedInnerSharedViewModel;

@DebugMetadata(c = "com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedInnerSharedViewModel", f = "NearbyFeedInnerSharedViewModel.kt", l = {372, 188}, m = "onLoadMore")
public final class InnerLoadMoreContinuation extends ContinuationImpl {
    public SuspendDataSink repository;
    public Object result;
    public int label;
    public final NearbyFeedInnerSharedViewModel viewModel;

    public InnerLoadMoreContinuation(NearbyFeedInnerSharedViewModel viewModel, Continuation<? super InnerLoadMoreContinuation> completion) {
        this.viewModel = viewModel;
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NearbyFeedInnerSharedViewModel@5e7c.onLoadMore$1");
        this.result = result;
        // Flags a resumed call for the suspend state machine.
        this.label |= 0x80000000;
        // The returned outcome, a suspension marker or a final value, is passed back unchanged.
        Object outcome = this.viewModel.onLoadMore(null, this);
        TraceLogger.end("NearbyFeedInnerSharedViewModel@5e7c.onLoadMore$1");
        return outcome;
    }
}
