/*
 * Resume state for SeriesInnerFeedViewModel's suspend requestFullUrlDataPagination, which has one
 * resume point. On resumption it records the result, flags itself as resuming and re-enters the
 * function with itself as the continuation, inside a TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel", f = "SeriesInnerFeedViewModel.kt", l = {1202}, m = "requestFullUrlDataPagination")
public final class RequestFullUrlDataPaginationContinuation extends ContinuationImpl {
    // isLoadingMore, isRefresh, timestamp and L$0 carry values across the suspension, so the
    // function can use them after it resumes.
    public boolean isLoadingMore;
    public boolean isRefresh;
    public long timestamp;
    public Object L$0;
    public int label;
    public Object result;
    public final SeriesInnerFeedViewModel viewModel;

    public RequestFullUrlDataPaginationContinuation(SeriesInnerFeedViewModel seriesInnerFeedViewModel, Continuation<? super RequestFullUrlDataPaginationContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = seriesInnerFeedViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesInnerFeedViewModel@ef4a.requestFullUrlDataPagination$1");
        this.result = obj;
        // With the sign bit set, requestFullUrlDataPagination reuses this object and its label;
        // its outcome, possibly COROUTINE_SUSPENDED, is returned as is.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.viewModel.requestFullUrlDataPagination(false, false, this);
        TraceLogger.end("SeriesInnerFeedViewModel@ef4a.requestFullUrlDataPagination$1");
        return outcome;
    }
}
