/*
 * Continuation object for OfflineModeListVM.onRefresh, which has five suspension points. Each
 * resume stores the incoming value, flags label, and re-enters onRefresh with this object, traced
 * under a named section.
 */
package app.ui;

import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM", f = "OfflineModeListVM.kt", l = {145, 156, 162, 162, 176}, m = "onRefresh")
public final class OnRefreshContinuation9 extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final OfflineModeListVM vm;

    public OnRefreshContinuation9(OfflineModeListVM offlineModeListVM, CoroutineContinuation<? super OnRefreshContinuation9> continuation) {
        super(continuation);
        this.vm = offlineModeListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("OfflineModeListVM@46f2.onRefresh$1");
        this.result = obj;
        // Setting the sign bit signals a resumption to onRefresh, per Kotlin's coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        // Unlike the other continuations in this package, this call passes no extra argument, only
        // the continuation itself.
        Object onRefresh = this.vm.onRefresh(this);
        TraceSection.end("OfflineModeListVM@46f2.onRefresh$1");
        return onRefresh;
    }
}
