/*
 * Continuation object for the suspending SeriesDetailVideoListViewModel.requestDataPaginationExp.
 * It holds the function's saved int local, its state label and the latest resume result. On each
 * resume it calls the function again with itself, so execution continues from the saved label, and
 * trace begin and end calls bracket each resume.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel", f = "SeriesDetailVideoListViewModel.kt", l = {864}, m = "requestDataPaginationExp")
public final class RequestDataPaginationExpContinuation extends SuspendContinuationImpl {
    public int I$0;
    public Object result;
    public int label;
    public final SeriesDetailVideoListViewModel this$0;

    public RequestDataPaginationExpContinuation(SeriesDetailVideoListViewModel seriesDetailVideoListViewModel, Continuation<? super RequestDataPaginationExpContinuation> continuation) {
        super(continuation);
        this.this$0 = seriesDetailVideoListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesDetailVideoListViewModel@30b7.requestDataPaginationExp$1");
        // The result is stored before re-entry so the function can read it at the resume point.
        this.result = obj;
        // sign bit tells the resumed function that it is being continued
        this.label |= Integer.MIN_VALUE;
        Object requestResult = this.this$0.requestDataPaginationExp(0, this);
        TraceLogger.end("SeriesDetailVideoListViewModel@30b7.requestDataPaginationExp$1");
        return requestResult;
    }
}
