/*
 * Resume state for GetPickVideoListQuery.operate. It keeps the query to call again, the resumed
 * result, and the label state.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.music.fanspotlight.service.GetPickVideoListQuery", f = "GetPickVideoListQuery.kt", l = 17, m = "operate")
public final class PickVideoListOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GetPickVideoListQuery query;

    public PickVideoListOperateContinuation(GetPickVideoListQuery query, Continuation<? super PickVideoListOperateContinuation> continuation) {
        super((Continuation) continuation);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetPickVideoListQuery@c11c.operate$1");
        this.result = obj;
        // The high bit of label marks a resumption, so operate picks up this frame where it left
        // off. Trace begin and end markers surround the call.
        this.label |= Integer.MIN_VALUE;
        Object value = this.query.operate(null, this);
        TraceLogger.end("GetPickVideoListQuery@c11c.operate$1");
        return value;
    }
}
