/*
 * Kotlin continuation for MafSource.loadWithUpdate. It saves the load state and paging request
 * across suspensions, and invokeSuspend stores each awaited outcome and re-enters loadWithUpdate
 * with itself.
 */
package app.ui;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.relation.usercard.source.MafUserPagingSource"
    , f = "MafUserPagingSource.kt"
    , l = {151, 151, 154}
    , m = "loadWithUpdate"
)
public final class MafUserPagingSourceLoadWithUpdateContinuation extends SuspendContinuationImpl {
    // Load state kept alive across the suspension.
    public PagingLoadState L$0;
    // Paging request kept alive across the suspension.
    public PagingRequest L$1;
    public Object result;
    public int label;
    public final MafSource this$0;

    public MafUserPagingSourceLoadWithUpdateContinuation(MafSource mafSource, Continuation<? super MafUserPagingSourceLoadWithUpdateContinuation> continuation) {
        super(continuation);
        this.this$0 = mafSource;

    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceLogger.begin("MafUserPagingSource@b859.loadWithUpdate$1");
        this.result = outcome;
        // The sign bit marks a resumption so loadWithUpdate continues from the saved label rather
        // than restarting.
        this.label |= Integer.MIN_VALUE;
        // May return the coroutine suspended marker if loadWithUpdate waits again.
        Object loaded = this.this$0.loadWithUpdate(null, (Continuation) this);
        TraceLogger.end("MafUserPagingSource@b859.loadWithUpdate$1");
        return loaded;
    }
}
