/*
 * Resumption state for DiggAwemeMutation.operate. It records the resumed value and calls operate
 * again with this object, between trace begin and end markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.feed.assem.digg.request.DiggAwemeMutation", f = "DiggAwemeMutation.kt", l = {16}, m = "operate")
public final class DiggAwemeMutationContinuation extends SuspendContinuationImpl {
    public final DiggAwemeMutation mutation;
    public Object result;
    public int label;

    public DiggAwemeMutationContinuation(DiggAwemeMutation diggAwemeMutation, CoroutineContinuation<? super DiggAwemeMutationContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.mutation = diggAwemeMutation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DiggAwemeMutation@16cc.operate$1");
        this.result = obj;
        // The sign bit marks a resume, so operate treats this as its existing continuation and not
        // a new call.
        this.label |= Integer.MIN_VALUE;
        Object operate = this.mutation.operate(null, this);
        TraceLogger.end("DiggAwemeMutation@16cc.operate$1");
        return operate;
    }
}
