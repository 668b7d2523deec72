/*
 * Resume state for SeriesInnerFeedViewModel's suspend requestDataPagination, whose annotation
 * lists three resume points. Each resumption stores the result, sets the resuming flag and calls
 * requestDataPagination with itself, so the function continues at the point named by label.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel", f = "SeriesInnerFeedViewModel.kt", l = {795, 802, 810}, m = "requestDataPagination")
public final class RequestDataPaginationContinuation2 extends ContinuationImpl {
    // The two flags, timestamp and L$0 keep their values across suspension, so they survive
    // between the three resume points.
    public boolean isLoadingMore;
    public boolean isRefresh;
    public long timestamp;
    public Object L$0;
    public int label;
    public Object result;
    public final SeriesInnerFeedViewModel viewModel;

    public RequestDataPaginationContinuation2(SeriesInnerFeedViewModel seriesInnerFeedViewModel, Continuation<? super RequestDataPaginationContinuation2> continuation) {
        super((Continuation) continuation);
        this.viewModel = seriesInnerFeedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesInnerFeedViewModel@ef4a.requestDataPagination$1");
        this.result = obj;
        // Leaving the sign bit unset would make requestDataPagination treat this as a fresh call
        // and drop the saved fields.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.viewModel.requestDataPagination(false, 0, false, this);
        TraceLogger.end("SeriesInnerFeedViewModel@ef4a.requestDataPagination$1");
        return outcome;
    }
}
