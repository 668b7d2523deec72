/*
 * Keeps the resumed result and label of the view model's onRefresh suspend call. On resume it
 * calls onRefresh again with itself as the continuation, between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel", f = "ExploreFeedListViewModel.kt", l = {983}, m = "onRefresh")
public final class RefreshContinuation8 extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final ExploreFeedListViewModel this$0;

    public RefreshContinuation8(ExploreFeedListViewModel exploreFeedListViewModel, CoroutineContinuation<? super RefreshContinuation8> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = exploreFeedListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreFeedListViewModel@1463.onRefresh$1");
        Object obj2 = obj;
        this.result = obj2;
        // Setting the sign bit of label marks the call as a resumption of the saved state. Because
        // the bit is set with OR, the lower label bits are kept.
        this.label |= Integer.MIN_VALUE;
        Object onRefresh = this.this$0.onRefresh(this);
        TraceLogger.end("ExploreFeedListViewModel@1463.onRefresh$1");
        return onRefresh;
    }
}
