/*
 * Coroutine continuation for the view model's suspended onRefresh. When it is resumed, it stores
 * the incoming value and marks its label as resuming. It then calls onRefresh again with itself,
 * so the refresh continues from its saved point. Whatever onRefresh returns is passed back, and
 * the trace section is opened and closed around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.sharedvm.VisualSearchGeneralDetailSharedVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.sharedvm.VisualSearchGeneralDetailSharedVM", f = "VisualSearchGeneralDetailSharedVM.kt", l = 144, m = "onRefresh")
public final class OnRefreshContinuation extends ContinuationImpl2 {
    public final VisualSearchGeneralDetailSharedVM viewModel;
    public Object result;
    public int labelBits;

    public OnRefreshContinuation(VisualSearchGeneralDetailSharedVM viewModel, SuspendContinuation<? super OnRefreshContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("VisualSearchGeneralDetailSharedVM@c93.onRefresh$1");
        this.result = result;
        // The sign bit marks a resume, so the re-entered onRefresh does not treat this
        // continuation as a fresh start.
        this.labelBits |= Integer.MIN_VALUE;
        Object resultValue = this.viewModel.onRefresh(this);
        TraceSection.end("VisualSearchGeneralDetailSharedVM@c93.onRefresh$1");
        return resultValue;
    }
}
