/*
 * Continuation object for OfflineModeListVM.ensureHeadStash that holds its state between
 * suspensions. invokeSuspend records the resumed value, marks label as resuming, and calls back
 * into the view model with this object inside a named trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM", f = "OfflineModeListVM.kt", l = {291}, m = "ensureHeadStash")
public final class EnsureHeadStashContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final OfflineModeListVM vm;

    public EnsureHeadStashContinuation(OfflineModeListVM offlineModeListVM, CoroutineContinuation<? super EnsureHeadStashContinuation> continuation) {
        super(continuation);
        this.vm = offlineModeListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("OfflineModeListVM@46f2.ensureHeadStash$1");
        this.result = obj;
        // The sign bit marks this as a resumption, per Kotlin's coroutine convention.
        this.label |= Integer.MIN_VALUE;
        // Re-enters with a literal 0 plus this continuation; the trace section closes before the
        // result is returned.
        Object ensureHeadStash = this.vm.ensureHeadStash(0, this);
        TraceSection.end("OfflineModeListVM@46f2.ensureHeadStash$1");
        return ensureHeadStash;
    }
}
