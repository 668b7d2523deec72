/*
 * Kotlin continuation for the paging source's fetch on MafSource. It keeps the paging request and
 * a saved long across a suspension, and invokeSuspend re-enters fetch with itself inside a trace
 * section.
 */
package app.ui;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.relation.usercard.source.MafUserPagingSource"
    , f = "MafUserPagingSource.kt"
    , l = 375
    , m = "fetch"
)
public final class MafUserPagingSourceFetchContinuation extends SuspendContinuationImpl {
    /**
     * Paging request saved across the suspension.
     */
    public PagingRequest L$0;
    /**
     * A long local saved across the suspension.
     */
    public long J$0;
    public Object result;
    public int label;
    public final MafSource this$0;

    public MafUserPagingSourceFetchContinuation(MafSource mafSource, Continuation<? super MafUserPagingSourceFetchContinuation> continuation) {
        super(continuation);
        this.this$0 = mafSource;

    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("MafUserPagingSource@b859.fetch$1");
        this.result = outcome;
        // The sign bit tells fetch to resume from the stored label with the saved locals.
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.this$0.fetch(null, this);
        TraceLogger.end("MafUserPagingSource@b859.fetch$1");
        return fetched;
    }
}
