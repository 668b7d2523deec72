/*
 * Kotlin continuation holding the suspended state of MaFUserRepository.dislikeUser. When the
 * awaited work finishes, invokeSuspend stores the outcome and re-enters dislikeUser with this
 * object, so the call resumes where it stopped.
 */
package app.ui;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.relation.repo.MaFUserRepository"
    , f = "MaFUserRepository.kt"
    , l = 87
    , m = "dislikeUser"
)
public final class MaFUserRepositoryDislikeContinuation extends SuspendContinuationImpl {
    public Object result;
    /**
     * Resume point inside dislikeUser; the sign bit is added on each resumption.
     */
    public int label;
    public final MaFUserRepository this$0;

    public MaFUserRepositoryDislikeContinuation(MaFUserRepository repository, Continuation<? super MaFUserRepositoryDislikeContinuation> continuation) {
        super(continuation);
        this.this$0 = repository;

    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Opens a trace section around the resumption; it is closed only if dislikeUser returns
        // normally.
        TraceLogger.begin("MaFUserRepository@f903.dislikeUser$1");
        this.result = outcome;
        // The set sign bit tells the re-entered method that this continuation is already its own,
        // so it continues from the saved point.
        this.label |= Integer.MIN_VALUE;
        Object disliked = this.this$0.dislikeUser(null, 0, 0, this);
        TraceLogger.end("MaFUserRepository@f903.dislikeUser$1");
        return disliked;
    }
}
