/*
 * Resumes the helper's suspend deleteExpiredHistoriesByTimestamp: it keeps the value it is resumed
 * with, flags a resumption and calls the helper again, which carries on from the saved label and
 * result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.config.VisualSearchHistoryHelper", f = "VisualSearchHistoryHelper.kt", l = 68, m = "deleteExpiredHistoriesByTimestamp")
public final class DeleteExpiredHistoryContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final VisualSearchHistoryHelper helper;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceMarker.begin("VisualSearchHistoryHelper@5cc6.deleteExpiredHistoriesByTimestamp$1");
        this.result = obj;
        // The sign bit tells the suspend function that this call resumes this continuation and is
        // not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object deleted = this.helper.deleteExpiredHistoriesByTimestamp(0L, this);
        TraceMarker.end("VisualSearchHistoryHelper@5cc6.deleteExpiredHistoriesByTimestamp$1");
        return deleted;
    }

    public DeleteExpiredHistoryContinuation(VisualSearchHistoryHelper visualSearchHistoryHelper, Continuation<? super DeleteExpiredHistoryContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = visualSearchHistoryHelper;
    }
}
