/*
 * Continuation for the clean-start step of tab memory cleanup. It keeps the managing TabCleanHost,
 * the resumed value and a state label. Each resume stores the value and calls back into
 * recordStartMemory with itself, so that method continues where it stopped. Its result is returned
 * unchanged, within a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tab.tabclean.TabMemoryCleanManager", f = "TabMemoryCleanManager.kt", l = 490, m = "onCleanStart")
public final class OnCleanStartContinuation extends ContinuationImplBase {
    public final TabCleanHost manager;
    public Object result;
    public int label;

    public OnCleanStartContinuation(TabCleanHost tabCleanHost, CoroutineContinuation<? super OnCleanStartContinuation> continuation) {
        super(continuation);
        this.manager = tabCleanHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceHelper.beginSection("TabMemoryCleanManager@af6d.onCleanStart$1");
        this.result = obj;
        // Sign bit marks a resumed call so the suspend method reuses this continuation.
        this.label |= Integer.MIN_VALUE;
        Object recordStartMemory = this.manager.recordStartMemory(this);
        TraceHelper.endSection("TabMemoryCleanManager@af6d.onCleanStart$1");
        return recordStartMemory;
    }
}
