/*
 * Kotlin continuation for MafRelatedSource.getRelatedUserList. It saves three locals across
 * suspensions, and invokeSuspend stores the outcome and re-enters getRelatedUserList with itself,
 * wrapped in a trace section.
 */
package app.ui;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.relation.usercard.source.MafRelatedSource"
    , f = "MafRelatedSource.kt"
    , l = 45
    , m = "getRelatedUserList"
)
public final class MafRelatedSourceGetRelatedUserListContinuation extends SuspendContinuationImpl {
    /**
     * Saved RecUser local that must survive the suspension.
     */
    public RecUser L$0;
    /**
     * Two further locals saved untyped across the suspension.
     */
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final MafRelatedSource this$0;

    public MafRelatedSourceGetRelatedUserListContinuation(MafRelatedSource source, Continuation<? super MafRelatedSourceGetRelatedUserListContinuation> continuation) {
        super(continuation);
        this.this$0 = source;

    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("MafRelatedSource@f17a.getRelatedUserList$1");
        this.result = outcome;
        // Setting the sign bit marks this as a resumption, so the method reads its saved locals
        // and label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        Object users = this.this$0.getRelatedUserList(null, null, this);
        TraceLogger.end("MafRelatedSource@f17a.getRelatedUserList$1");
        return users;
    }
}
