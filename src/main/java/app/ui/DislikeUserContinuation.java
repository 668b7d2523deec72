/*
 * Continuation for the suspending dislike call. On resume it stores the delivered result, marks
 * label and re-enters MafUserApi.dislike with itself as the continuation. Trace begin and end
 * markers wrap the call.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.relation.api.MafUserApiKt", f = "MafUserApi.kt", l = 36, m = "dislike")
public final class DislikeUserContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;

    public DislikeUserContinuation(CoroutineContinuation<? super DislikeUserContinuation> completion) {
        super((CoroutineContinuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object resultValue) {
        TraceLogger.begin("MafUserApiKt@2877.dislike$1");
        this.result = resultValue;
        // Sets only the sign bit, so the lower bits of label, which hold the resume point, are
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        // The null and zero arguments are placeholders; the value returned is passed straight back
        // to the caller.
        Object values = MafUserApi.dislike(null, null, null, 0, 0, this);
        TraceLogger.end("MafUserApiKt@2877.dislike$1");
        return values;
    }
}
