/*
 * Kotlin continuation for MaFUserRepository.loadMaFUserList. It stores the outcome of the awaited
 * step, flags the label as resuming and calls loadMaFUserList again with itself, inside a named
 * trace section.
 */
package app.ui;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.relation.repo.MaFUserRepository"
    , f = "MaFUserRepository.kt"
    , l = 63
    , m = "loadMaFUserList"
)
public final class MaFUserRepositoryLoadListContinuation extends SuspendContinuationImpl {
    public Object result;
    /**
     * Stored resume point; its sign bit is set by invokeSuspend before re-entry.
     */
    public int label;
    public final MaFUserRepository this$0;

    public MaFUserRepositoryLoadListContinuation(MaFUserRepository repository, Continuation<? super MaFUserRepositoryLoadListContinuation> continuation) {
        super(continuation);
        this.this$0 = repository;

    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("MaFUserRepository@f903.loadMaFUserList$1");
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        // The result is either the finished list or the coroutine suspended marker when the method
        // waits again.
        Object loaded = this.this$0.loadMaFUserList(null, (Continuation) this);
        TraceLogger.end("MaFUserRepository@f903.loadMaFUserList$1");
        return loaded;
    }
}
