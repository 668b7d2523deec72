/*
 * Continuation for the clean-end step of tab memory cleanup. It keeps the managing TabCleanHost,
 * the last resumed value and a label for state. Each resume stores the value and calls back into
 * applyCleanResult with 0, null and itself, so that method can continue from the saved state.
 * Whatever it returns, including a suspension marker, goes straight back to the caller.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tab.tabclean.TabMemoryCleanManager", f = "TabMemoryCleanManager.kt", l = 510, m = "onCleanEnd")
public final class OnCleanEndContinuation extends ContinuationImplBase {
    public final TabCleanHost manager;
    public Object result;
    public int label;

    public OnCleanEndContinuation(TabCleanHost tabCleanHost, CoroutineContinuation<? super OnCleanEndContinuation> continuation) {
        super(continuation);
        this.manager = tabCleanHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceHelper.beginSection("TabMemoryCleanManager@af6d.onCleanEnd$1");
        this.result = obj;
        // Sign bit marks a resumed call so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object applyCleanResult = this.manager.applyCleanResult(0, null, this);
        TraceHelper.endSection("TabMemoryCleanManager@af6d.onCleanEnd$1");
        return applyCleanResult;
    }
}
