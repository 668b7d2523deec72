/*
 * Resumption state for CollectAwemeMutation.operate. It stores the resumed value and re-enters
 * operate with itself as the continuation, inside a trace section.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.favorites.business.aweme.api.CollectAwemeMutation", f = "CollectAwemeMutation.kt", l = {28}, m = "operate")
public final class CollectAwemeMutationContinuation extends SuspendContinuationImpl {
    public final CollectAwemeMutation mutation;
    public Object result;
    public int label;

    public CollectAwemeMutationContinuation(CollectAwemeMutation collectAwemeMutation, CoroutineContinuation<? super CollectAwemeMutationContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.mutation = collectAwemeMutation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CollectAwemeMutation@5817.operate$1");
        this.result = obj;
        // Setting the sign bit marks this as a resume, so operate can recognise its own
        // continuation rather than start fresh.
        this.label |= Integer.MIN_VALUE;
        Object operate = this.mutation.operate(null, this);
        TraceLogger.end("CollectAwemeMutation@5817.operate$1");
        return operate;
    }
}
