/*
 * Continuation for SearchEDMVideoDetailSharedVM.requestSearchFeedList: when resumed it keeps the
 * incoming result, sets label's sign bit and re-enters requestSearchFeedList with this object,
 * handing back that call's return value inside trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.detail.edm.viewmodel.SearchEDMVideoDetailSharedVM;

/**
 * requestSearchFeedList() suspend function wrapper.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.search.detail.edm.viewmodel.SearchEDMVideoDetailSharedVM",
    f = "SearchEDMVideoDetailSharedVM.kt",
    l = 178,
    m = "requestSearchFeedList"
)
public final class RequestSearchFeedListContinuation extends SuspendContinuationImpl {
    public final SearchEDMVideoDetailSharedVM vm;
    public int label;
    public Object result;

    public RequestSearchFeedListContinuation(SearchEDMVideoDetailSharedVM vm, Continuation<? super RequestSearchFeedListContinuation> completion) {
        super(completion);
        this.vm = vm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SearchEDMVideoDetailSharedVM@b342.requestSearchFeedList$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The long argument is fixed at 0L on this path, since this object holds no field for it.
        Object outcome = vm.requestSearchFeedList(0L, this);
        TraceLogger.end("SearchEDMVideoDetailSharedVM@b342.requestSearchFeedList$1");
        return outcome;
    }
}
