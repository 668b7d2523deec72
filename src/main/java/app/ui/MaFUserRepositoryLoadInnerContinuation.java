/*
 * Kotlin continuation for MaFUserRepository.loadInner. It keeps the request and resume point
 * across a suspension, and invokeSuspend re-enters loadInner with itself once the awaited result
 * arrives.
 */
package app.ui;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.relation.repo.MaFUserRepository"
    , f = "MaFUserRepository.kt"
    , l = 42
    , m = "loadInner"
)
public final class MaFUserRepositoryLoadInnerContinuation extends SuspendContinuationImpl {
    /**
     * Keeps the load request alive across the suspension so it is available after resuming.
     */
    public MaFLoadRequest L$0;
    public Object result;
    public int label;
    public final MaFUserRepository this$0;

    public MaFUserRepositoryLoadInnerContinuation(MaFUserRepository repository, Continuation<? super MaFUserRepositoryLoadInnerContinuation> continuation) {
        super(continuation);
        this.this$0 = repository;

    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("MaFUserRepository@f903.loadInner$1");
        this.result = outcome;
        // Setting the sign bit marks a resumption, so loadInner reuses this object and jumps to
        // the stored point.
        this.label |= Integer.MIN_VALUE;
        // Passes on whatever loadInner returns, including the suspended marker if it suspends
        // again.
        Object loaded = this.this$0.loadInner(null, (Continuation) this);
        TraceLogger.end("MaFUserRepository@f903.loadInner$1");
        return loaded;
    }
}
