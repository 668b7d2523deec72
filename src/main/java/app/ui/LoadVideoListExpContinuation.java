/*
 * Continuation object for the suspending SeriesDetailVideoListViewModel.loadVideoListExp. It holds
 * that function's two saved int locals, its state label and the latest resume result. On resume it
 * re-enters the function with itself as the continuation, so execution picks up at the saved
 * label, and trace calls bracket each resume.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel", f = "SeriesDetailVideoListViewModel.kt", l = {977}, m = "loadVideoListExp")
public final class LoadVideoListExpContinuation extends SuspendContinuationImpl {
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final SeriesDetailVideoListViewModel this$0;

    public LoadVideoListExpContinuation(SeriesDetailVideoListViewModel seriesDetailVideoListViewModel, Continuation<? super LoadVideoListExpContinuation> continuation) {
        super(continuation);
        this.this$0 = seriesDetailVideoListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesDetailVideoListViewModel@30b7.loadVideoListExp$1");
        this.result = obj;
        // Setting the sign bit marks this object as a continuation already in progress, so the
        // re-entered call reuses it instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        Object loadResult = this.this$0.loadVideoListExp(0, this);
        TraceLogger.end("SeriesDetailVideoListViewModel@30b7.loadVideoListExp$1");
        return loadResult;
    }
}
