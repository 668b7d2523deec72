/*
 * Continuation object for OfflineModeListVM.onLoadLatest that keeps its state across that method's
 * two suspension points. Each resume stores the incoming value, flags label, and calls
 * onLoadLatest again with this object inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM", f = "OfflineModeListVM.kt", l = {207, 211}, m = "onLoadLatest")
public final class OnLoadLatestContinuation extends ContinuationImpl2 {
    public int index;
    public Object result;
    public int label;
    public final OfflineModeListVM vm;

    public OnLoadLatestContinuation(OfflineModeListVM offlineModeListVM, CoroutineContinuation<? super OnLoadLatestContinuation> continuation) {
        super(continuation);
        this.vm = offlineModeListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("OfflineModeListVM@46f2.onLoadLatest$1");
        this.result = obj;
        // OR-ing in the sign bit marks the call as a resumption, per Kotlin's coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a literal 0 and this continuation, then returns whatever onLoadLatest
        // yields.
        Object outcome = this.vm.onLoadLatest(0, this);
        TraceSection.end("OfflineModeListVM@46f2.onLoadLatest$1");
        return outcome;
    }
}
