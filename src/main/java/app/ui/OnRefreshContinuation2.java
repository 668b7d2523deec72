/*
 * Continuation for SearchEDMVideoDetailSharedVM.onRefresh: resuming saves the incoming result,
 * sets label's sign bit and calls onRefresh again with this object, returning that call's result
 * between trace begin and end calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.detail.edm.viewmodel.SearchEDMVideoDetailSharedVM;

/**
 * onRefresh() suspend function.
 */
@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.search.detail.edm.viewmodel.SearchEDMVideoDetailSharedVM",
    f = "SearchEDMVideoDetailSharedVM.kt",
    l = {115, 132, 135},
    m = "onRefresh"
)
public final class OnRefreshContinuation2 extends SuspendContinuationImpl {
    public final SearchEDMVideoDetailSharedVM vm;
    public int label;
    public Object result;

    public OnRefreshContinuation2(SearchEDMVideoDetailSharedVM vm, Continuation<? super OnRefreshContinuation2> completion) {
        super(completion);
        this.vm = vm;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SearchEDMVideoDetailSharedVM@b342.onRefresh$1");
        this.result = result;
        // The OR with Integer.MIN_VALUE keeps whatever label's lower 31 bits already hold.
        this.label |= Integer.MIN_VALUE;
        Object outcome = vm.onRefresh(this);
        TraceLogger.end("SearchEDMVideoDetailSharedVM@b342.onRefresh$1");
        return outcome;
    }
}
