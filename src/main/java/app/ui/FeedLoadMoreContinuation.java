/*
 * Continuation frame for the suspending onLoadMore of NearbyFeedSharedViewModel. The feedState,
 * dataSink and event fields keep values that must live across suspension points. When the
 * coroutine resumes, invokeSuspend stores the result, flags the frame and calls onLoadMore again
 * with itself. Trace begin and end markers wrap that call.
 */
package app.ui;

import com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedSharedViewModel;

@DebugMetadata(c = "com.ss.android.ugc.nearby.feedcard.vm.NearbyFeedSharedViewModel", f = "NearbyFeedSharedViewModel.kt", l = {636, 337}, m = "onLoadMore")
public final class FeedLoadMoreContinuation extends ContinuationImpl {
    public Cursor2 feedState;
    public SuspendDataSink dataSink;
    public PageLoadTracker3 event;
    public Object result;
    public int label;
    public final NearbyFeedSharedViewModel viewModel;

    public FeedLoadMoreContinuation(NearbyFeedSharedViewModel viewModel, Continuation<? super FeedLoadMoreContinuation> completion) {
        this.viewModel = viewModel;
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("NearbyFeedSharedViewModel@5001.onLoadMore$1");
        this.result = result;
        // Flags a resumed call for the suspend state machine.
        this.label |= 0x80000000;
        // Whatever onLoadMore returns, either a suspension marker or the final value, is handed
        // back unchanged once the trace has ended.
        Object outcome = this.viewModel.onLoadMore(null, this);
        TraceLogger.end("NearbyFeedSharedViewModel@5001.onLoadMore$1");
        return outcome;
    }
}
