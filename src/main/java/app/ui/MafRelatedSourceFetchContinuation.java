/*
 * Kotlin continuation for MafRelatedSource.fetchRelatedUserList. invokeSuspend saves the outcome
 * of the awaited call and hands control back to fetchRelatedUserList with this object, so it
 * resumes after its suspension point.
 */
package app.ui;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.relation.usercard.source.MafRelatedSource"
    , f = "MafRelatedSource.kt"
    , l = 77
    , m = "fetchRelatedUserList"
)
public final class MafRelatedSourceFetchContinuation extends SuspendContinuationImpl {
    public Object result;
    /**
     * Resume point, with the sign bit added on resumption.
     */
    public int label;
    public final MafRelatedSource this$0;

    public MafRelatedSourceFetchContinuation(MafRelatedSource source, Continuation<? super MafRelatedSourceFetchContinuation> continuation) {
        super(continuation);
        this.this$0 = source;

    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("MafRelatedSource@f17a.fetchRelatedUserList$1");
        this.result = outcome;
        // The flag lets fetchRelatedUserList tell a resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Ends the trace only on normal return; a thrown error leaves the section open.
        Object users = this.this$0.fetchRelatedUserList(null, null, this);
        TraceLogger.end("MafRelatedSource@f17a.fetchRelatedUserList$1");
        return users;
    }
}
