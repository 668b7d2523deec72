/*
 * Holds the suspended state of the operator's handleLoadMore coroutine: the load-more request, the
 * value to resume with and the label of the current step. Resuming stores the value and re-enters
 * handleLoadMore with this object.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKDataRequestOperator", f = "ECMMKDataOperator.kt", l = {127, 128}, m = "handleLoadMore")
public final class HandleLoadMoreContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public LoadMoreRequest2 event;
    public final MixMallDataOperator operator;

    public HandleLoadMoreContinuation(MixMallDataOperator operator, CoroutineContinuation<? super HandleLoadMoreContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECMMKDataRequestOperator@ed96.handleLoadMore$1");
        this.result = obj;
        // Setting the sign bit of label is the usual Kotlin coroutine flag that marks the call as
        // a resumption.
        this.label |= Integer.MIN_VALUE;
        // The event is passed as null because the saved event field on this object carries it.
        Object outcome = this.operator.handleLoadMore(null, this);
        TraceLogger.end("ECMMKDataRequestOperator@ed96.handleLoadMore$1");
        return outcome;
    }
}
