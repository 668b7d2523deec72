/*
 * Suspended frame for HistorySearchResultVM.onRefresh, holding one saved slot, the last result and
 * the label. Each resumption records the result, sets the label's sign bit and re-enters onRefresh
 * with this object. Matching begin and end trace calls surround it, and whatever onRefresh returns
 * is passed straight back.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.viewmodel.HistorySearchResultVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.viewmodel.HistorySearchResultVM", f = "HistorySearchResultListVM.kt", l = 84, m = "onRefresh")
public final class HistorySearchRefreshContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final /* synthetic */ HistorySearchResultVM this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HistorySearchResultVM@87a6.onRefresh$1");
        this.result = obj;
        // Example: a label of 2 becomes 0x80000002; the low bits survive the OR.
        this.label |= Integer.MIN_VALUE;
        HistorySearchResultVM historySearchResultVM = this.this$0;
        Object onRefresh = historySearchResultVM.onRefresh(this);
        TraceLogger.end("HistorySearchResultVM@87a6.onRefresh$1");
        return onRefresh;
    }

    public HistorySearchRefreshContinuation(HistorySearchResultVM historySearchResultVM, SuspendContinuation<? super HistorySearchRefreshContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.this$0 = historySearchResultVM;
    }
}
