/*
 * Coroutine continuation for the view model's suspended load-more. When it is resumed, it stores
 * the incoming value and sets the resume flag on its label. It then calls onLoadMore again with
 * itself inside a trace section and returns that call's result. The ref fields and spilled slot
 * are not touched in this class.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.detail.ai.PoiAiSummaryListSharedVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.poi.detail.ai.PoiAiSummaryListSharedVM", f = "PoiAiSummaryListSharedVM.kt", l = 141, m = "onLoadMore")
public final class PoiOnLoadMoreContinuation extends ContinuationImpl2 {
    public final PoiAiSummaryListSharedVM viewModel;
    public Object spilled;
    public Object result;
    public int labelBits;
    public BooleanRef booleanRef;
    public ObjectRef objectRef;

    public PoiOnLoadMoreContinuation(PoiAiSummaryListSharedVM viewModel, SuspendContinuation<? super PoiOnLoadMoreContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("PoiAiSummaryListSharedVM@694f.onLoadMore$1");
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        // The first argument is null; the continuation carries the call's progress.
        Object resultValue = this.viewModel.onLoadMore(null, this);
        TraceSection.end("PoiAiSummaryListSharedVM@694f.onLoadMore$1");
        return resultValue;
    }
}
