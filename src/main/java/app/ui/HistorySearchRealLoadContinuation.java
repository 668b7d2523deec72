/*
 * Suspended frame for HistorySearchResultVM.realLoad that holds saved fields, the last result and
 * a label across suspensions. On resumption invokeSuspend stores the incoming result, marks the
 * label and calls realLoad again with itself as the continuation. Begin and end trace calls with
 * the same tag wrap that call, and its value is returned unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.viewmodel.HistorySearchResultVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.viewmodel.HistorySearchResultVM", f = "HistorySearchResultListVM.kt", l = 163, m = "realLoad")
public final class HistorySearchRealLoadContinuation extends SuspendContinuationImpl {
    /**
     * L$0, L$1, L$2 and cursor are neither set nor read in this class; they stay on the frame for
     * realLoad.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public long cursor;
    public Object result;
    public int label;
    public final /* synthetic */ HistorySearchResultVM this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("HistorySearchResultVM@87a6.realLoad$1");
        this.result = obj;
        // OR-ing in the sign bit keeps the lower label bits, so label 1 becomes 0x80000001 and
        // turns negative on every resumption.
        this.label |= Integer.MIN_VALUE;
        HistorySearchResultVM historySearchResultVM = this.this$0;
        Object realLoad = historySearchResultVM.realLoad(0, null, null, null, this);
        TraceLogger.end("HistorySearchResultVM@87a6.realLoad$1");
        return realLoad;
    }

    public HistorySearchRealLoadContinuation(HistorySearchResultVM historySearchResultVM, SuspendContinuation<? super HistorySearchRealLoadContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.this$0 = historySearchResultVM;
    }
}
