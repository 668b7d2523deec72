/*
 * Resume state for DoPoiReviewInteractMutation.operate. It keeps the mutation to call again, the
 * resumed result, and the label state.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.poi.reviews.DoPoiReviewInteractMutation", f = "DoPoiReviewInteractMutation.kt", l = 19, m = "operate")
public final class PoiReviewInteractOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final DoPoiReviewInteractMutation query;

    public PoiReviewInteractOperateContinuation(DoPoiReviewInteractMutation query, Continuation<? super PoiReviewInteractOperateContinuation> continuation) {
        super((Continuation) continuation);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DoPoiReviewInteractMutation@3086.operate$1");
        this.result = obj;
        // Marking the sign bit of label lets operate recognise this as a resumption of its own
        // frame, not a new call, and continue from the stored state.
        this.label |= Integer.MIN_VALUE;
        Object value = this.query.operate(null, this);
        TraceLogger.end("DoPoiReviewInteractMutation@3086.operate$1");
        return value;
    }
}
