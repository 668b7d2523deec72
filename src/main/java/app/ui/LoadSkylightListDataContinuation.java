/*
 * Resume step for the suspending loadSkylightListData of FeedSkylightListViewModel. On resume it
 * stores the incoming value in result and flags label. It then calls back into that method with
 * false and null arguments and with itself as the continuation, and returns whatever that call
 * returns, with trace begin and end markers around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel;

import kotlin.jvm.functions.Function0;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel",
        f = "FeedSkylightListViewModel.kt",
        l = 316,
        m = "loadSkylightListData"
)
public final class LoadSkylightListDataContinuation extends SuspendContinuationImpl {
    // Suspend fields
    public boolean forceLoad;
    public boolean refresh;
    public Function0 callback;
    public FeedSkylightListViewModel model;

    // Instance fields
    public Object result;
    public int label;
    public final FeedSkylightListViewModel viewModel;

    public LoadSkylightListDataContinuation(FeedSkylightListViewModel viewModel, CoroutineContinuation<? super LoadSkylightListDataContinuation> continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("FeedSkylightListViewModel@458.loadSkylightListData$1");
        result = o;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the lower bits: label 1
        // becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        Object result = this.viewModel.loadSkylightListData(false, null, null, false, null, this);
        TraceLogger.end("FeedSkylightListViewModel@458.loadSkylightListData$1");
        return result;
    }
}
