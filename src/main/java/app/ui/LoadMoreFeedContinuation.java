/*
 * Continuation frame for NearbyContainerViewModel.loadMoreFeed, which keeps the pending load
 * request across a suspension. On resumption, invokeSuspend stores the result, marks the frame as
 * resumed and re-enters loadMoreFeed with this frame. The call sits between a matching trace begin
 * and end.
 */
package app.ui;

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel;

@DebugMetadata(c = "com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel", f = "NearbyContainerViewModel.kt", l = {269}, m = "loadMoreFeed")
public final class LoadMoreFeedContinuation extends ContinuationImpl {
    public PageLoadTracker3 request;
    public Object result;
    public int label;
    public final NearbyContainerViewModel viewModel;

    public LoadMoreFeedContinuation(NearbyContainerViewModel viewModel, Continuation<? super LoadMoreFeedContinuation> completion) {
        this.viewModel = viewModel;
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NearbyContainerViewModel@5125.loadMoreFeed$1");
        this.result = result;
        // Flags a resumed call for the suspend state machine.
        this.label |= 0x80000000;
        // Whatever loadMoreFeed yields, a suspension marker or the finished value, is returned
        // after the trace closes.
        Object outcome = this.viewModel.loadMoreFeed(0, null, this);
        TraceLogger.end("NearbyContainerViewModel@5125.loadMoreFeed$1");
        return outcome;
    }
}
