/*
 * Continuation object for OfflineModeListVM.onLoadMore that carries its state across two
 * suspension points. invokeSuspend saves the resumed value, sets the resume flag in label, and
 * calls back into onLoadMore within a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM", f = "OfflineModeListVM.kt", l = {182, 183}, m = "onLoadMore")
public final class OnLoadMoreContinuation10 extends ContinuationImpl2 {
    public int index;
    public Object result;
    public int label;
    public final OfflineModeListVM vm;

    public OnLoadMoreContinuation10(OfflineModeListVM offlineModeListVM, CoroutineContinuation<? super OnLoadMoreContinuation10> continuation) {
        super(continuation);
        this.vm = offlineModeListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("OfflineModeListVM@46f2.onLoadMore$1");
        this.result = obj;
        // The sign bit distinguishes a resumption from a first call, following Kotlin's coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        // A literal 0 is passed on every resume; the trace closes before returning the result.
        Object onLoadMore = this.vm.onLoadMore(0, this);
        TraceSection.end("OfflineModeListVM@46f2.onLoadMore$1");
        return onLoadMore;
    }
}
