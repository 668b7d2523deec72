/*
 * Keeps the page, the resumed result and the label of the view model's onLoadMore suspend call
 * between suspensions. On resume it calls onLoadMore again with a null page and itself as the
 * continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel", f = "ExploreFeedListViewModel.kt", l = {1024, 1028, 1035, 1334, 1046, 1054}, m = "onLoadMore")
public final class LoadMoreContinuation13 extends SuspendContinuationImpl {
    public LoadMoreState page;
    public Object result;
    public int label;
    public final ExploreFeedListViewModel this$0;

    public LoadMoreContinuation13(ExploreFeedListViewModel exploreFeedListViewModel, CoroutineContinuation<? super LoadMoreContinuation13> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = exploreFeedListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreFeedListViewModel@1463.onLoadMore$1");
        Object obj2 = obj;
        this.result = obj2;
        // The sign bit on label marks the call as a resumption of this saved state; the lower bits
        // are kept.
        this.label |= Integer.MIN_VALUE;
        Object onLoadMore = this.this$0.onLoadMore(null, this);
        TraceLogger.end("ExploreFeedListViewModel@1463.onLoadMore$1");
        return onLoadMore;
    }
}
