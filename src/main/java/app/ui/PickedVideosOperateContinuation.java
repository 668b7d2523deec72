/*
 * Resume state for GetPickedVideosQuery.operate. It holds the query, the result delivered on
 * resume, and the label state.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.music.fanspotlight.service.GetPickedVideosQuery", f = "GetPickedVideosQuery.kt", l = 14, m = "operate")
public final class PickedVideosOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GetPickedVideosQuery query;

    public PickedVideosOperateContinuation(GetPickedVideosQuery query, Continuation<? super PickedVideosOperateContinuation> continuation) {
        super((Continuation) continuation);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetPickedVideosQuery@3dea.operate$1");
        this.result = obj;
        // Setting the sign bit tells operate this is a resumption of its stored frame; whatever it
        // returns, value or suspension marker, is returned as is.
        this.label |= Integer.MIN_VALUE;
        Object value = this.query.operate(null, this);
        TraceLogger.end("GetPickedVideosQuery@3dea.operate$1");
        return value;
    }
}
