/*
 * Continuation for the view model's fetchFeed suspend call. It keeps the first-page flag, the
 * request override, the resumed result and the label between suspensions. On resume it calls
 * fetchFeed again with itself as the continuation, between trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride;
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel", f = "ExploreFeedListViewModel.kt", l = {606, 625, 637}, m = "fetchList")
public final class FetchListContinuation2 extends SuspendContinuationImpl {
    public boolean isFirstPage;
    public ExploreFeedRequestOverride override;
    public Object result;
    public int label;
    public final ExploreFeedListViewModel this$0;

    public FetchListContinuation2(ExploreFeedListViewModel exploreFeedListViewModel, CoroutineContinuation<? super FetchListContinuation2> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = exploreFeedListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ExploreFeedListViewModel@1463.fetchList$1");
        Object obj2 = obj;
        this.result = obj2;
        // Setting the sign bit of label marks the call as a resumption of this saved state rather
        // than a new invocation; the OR keeps the lower label bits.
        this.label |= Integer.MIN_VALUE;
        Object fetchList = this.this$0.fetchFeed(false, this);
        TraceLogger.end("ExploreFeedListViewModel@1463.fetchList$1");
        return fetchList;
    }
}
