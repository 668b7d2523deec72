/*
 * Suspension state for PoiSearchVM.onRefresh. It stores the resumed result, a state label, a start
 * time and a saved state. On resume it re-enters onRefresh, passing itself, inside a trace
 * section.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.search.PoiSearchVM;

/**
 * Continuation for PoiSearchVM.onRefresh()
 */
@SuspendMetadata(
        c = "com.ss.android.ugc.aweme.poi.search.PoiSearchVM",
        f = "PoiSearchVM.kt",
        l = 186,
        m = "onRefresh"
)
public final class PoiSearchOnRefreshContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public long startTime;
    public Object savedState;
    public final PoiSearchVM viewModel;

    public PoiSearchOnRefreshContinuation(PoiSearchVM viewModel, Continuation<? super PoiSearchOnRefreshContinuation> completion) {
        super((Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PoiSearchVM@b8c3.onRefresh$1");
        this.result = obj;
        // Setting the sign bit lets onRefresh recognise this object as a resumption, clear the bit
        // and continue from the stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object result = this.viewModel.onRefresh(this);
        TraceLogger.end("PoiSearchVM@b8c3.onRefresh$1");
        return result;
    }
}
