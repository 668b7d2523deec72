/*
 * Holds the suspended state of the operator's handleRefresh coroutine: the refresh request, the
 * value to resume with and the label of the current step. Resuming stores the value and calls
 * handleRefresh again with this object.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mixmall.container.ECMMKDataRequestOperator", f = "ECMMKDataOperator.kt", l = {139, 145, 147}, m = "handleRefresh")
public final class HandleRefreshContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public RefreshRequest2 event;
    public final MixMallDataOperator operator;

    public HandleRefreshContinuation(MixMallDataOperator operator, CoroutineContinuation<? super HandleRefreshContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.operator = operator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECMMKDataRequestOperator@ed96.handleRefresh$1");
        this.result = obj;
        // Setting the sign bit of label is the usual Kotlin coroutine flag that marks the call as
        // a resumption.
        this.label |= Integer.MIN_VALUE;
        // A null event is passed because the request is kept in this object's event field.
        Object outcome = this.operator.handleRefresh(null, this);
        TraceLogger.end("ECMMKDataRequestOperator@ed96.handleRefresh$1");
        return outcome;
    }
}
