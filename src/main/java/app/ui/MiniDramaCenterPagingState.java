/*
 * Holds the resumable state of a suspended paginated series request on a
 * MiniDramaCenterNewStyleViewModel. When the awaited work completes, invokeSuspend receives its
 * outcome and hands control back to the view model's loadSeriesPage, passing this object as the
 * last argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.MiniDramaCenterNewStyleViewModel;

/** @see [MiniDramaCenterNewStyleViewModel] line 149 */
@SuspendDebugInfo(lineNumber = 149, methodName = "requestDataWithPagination", fileName = "MiniDramaCenterNewStyleViewModel.kt", className = "com.ss.android.ugc.aweme.series.feed.seriescenter.assme.opt.MiniDramaCenterNewStyleViewModel")
public final class MiniDramaCenterPagingState extends SuspendContinuationImpl {
    public boolean isRefresh;
    public ValueBox valueBox;
    public Object result;
    public int labelBits;
    public final MiniDramaCenterNewStyleViewModel viewModel;

    public MiniDramaCenterPagingState(MiniDramaCenterNewStyleViewModel owner, ResumeHandle<? super MiniDramaCenterPagingState> completion) { super((ResumeHandle) completion); viewModel = owner; }
    @Override
    public final Object invokeSuspend(Object value) { TraceLogger.begin("MiniDramaCenterNewStyleViewModel@c438.requestDataWithPagination$1"); this.result = value; this.labelBits |= Integer.MIN_VALUE; Object ret = viewModel.loadSeriesPage(null, false, this); TraceLogger.end("MiniDramaCenterNewStyleViewModel@c438.requestDataWithPagination$1"); return ret; }
}
