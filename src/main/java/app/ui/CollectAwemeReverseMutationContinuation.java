/*
 * Resumption state for CollectAwemeReverseMutation.operate. It keeps the resumed value in result
 * and the step counter in label, and calls operate again with itself, wrapped in begin/end trace
 * markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.favorites.business.aweme.api.CollectAwemeReverseMutation", f = "CollectAwemeReverseMutation.kt", l = {18}, m = "operate")
public final class CollectAwemeReverseMutationContinuation extends SuspendContinuationImpl {
    public final CollectAwemeReverseMutation mutation;
    public Object result;
    public int label;

    public CollectAwemeReverseMutationContinuation(CollectAwemeReverseMutation collectAwemeReverseMutation, CoroutineContinuation<? super CollectAwemeReverseMutationContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.mutation = collectAwemeReverseMutation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CollectAwemeReverseMutation@40a9.operate$1");
        this.result = obj;
        // Setting the sign bit flags a resume, so operate reuses this continuation instead of
        // treating the call as new.
        this.label |= Integer.MIN_VALUE;
        Object operate = this.mutation.operate(null, this);
        TraceLogger.end("CollectAwemeReverseMutation@40a9.operate$1");
        return operate;
    }
}
