/*
 * Resume step for the suspending onLoadMore of FeedSkylightListViewModel. It stores the incoming
 * value, flags label, and re-invokes onLoadMore with a null argument and itself, between trace
 * markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel",
        f = "FeedSkylightListViewModel.kt",
        l = 268,
        m = "onLoadMore"
)
public final class OnLoadMoreContinuation11 extends SuspendContinuationImpl {
    // Instance fields
    public Object result;
    public int label;
    public final FeedSkylightListViewModel viewModel;

    public OnLoadMoreContinuation11(FeedSkylightListViewModel viewModel, CoroutineContinuation<? super OnLoadMoreContinuation11> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("FeedSkylightListViewModel@458.onLoadMore$1");
        result = o;
        // Only the sign bit changes; label 2, for example, becomes 0x80000002.
        label |= Integer.MIN_VALUE;
        Object result = this.viewModel.onLoadMore(null, this);
        TraceLogger.end("FeedSkylightListViewModel@458.onLoadMore$1");
        return result;
    }
}
