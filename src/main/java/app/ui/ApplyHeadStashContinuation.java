/*
 * Continuation object for OfflineModeListVM.applyHeadStashIfNeeded, which keeps its state between
 * suspensions. When the coroutine resumes, invokeSuspend stores the resumed value in result, flags
 * label, and re-enters the view model method with this same object. The call is wrapped in a named
 * trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.offlinemode.viewmodel.OfflineModeListVM", f = "OfflineModeListVM.kt", l = {316}, m = "applyHeadStashIfNeeded")
public final class ApplyHeadStashContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final OfflineModeListVM vm;

    public ApplyHeadStashContinuation(OfflineModeListVM offlineModeListVM, CoroutineContinuation<? super ApplyHeadStashContinuation> continuation) {
        super(continuation);
        this.vm = offlineModeListVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("OfflineModeListVM@46f2.applyHeadStashIfNeeded$1");
        this.result = obj;
        // Setting the sign bit follows the Kotlin coroutine convention: it tells the re-entered
        // method that this call is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object applyHeadStashIfNeeded = this.vm.applyHeadStashIfNeeded(this);
        TraceSection.end("OfflineModeListVM@46f2.applyHeadStashIfNeeded$1");
        return applyHeadStashIfNeeded;
    }
}
