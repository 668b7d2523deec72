/*
 * Resume state for GetNewReleasedListQuery.operate. query is the receiver, result holds the
 * resumed value, and label tracks the state.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.music.api.highlight.GetNewReleasedListQuery", f = "GetNewReleasedListQuery.kt", l = 15, m = "operate")
public final class NewReleasedListOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GetNewReleasedListQuery query;

    public NewReleasedListOperateContinuation(GetNewReleasedListQuery query, Continuation<? super NewReleasedListOperateContinuation> continuation) {
        super((Continuation) continuation);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetNewReleasedListQuery@b635.operate$1");
        this.result = obj;
        // With the sign bit set, operate treats this object as its own resumed frame and continues
        // from label instead of starting again; the return is passed through unchanged.
        this.label |= Integer.MIN_VALUE;
        Object value = this.query.operate(null, this);
        TraceLogger.end("GetNewReleasedListQuery@b635.operate$1");
        return value;
    }
}
