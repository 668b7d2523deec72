/*
 * Continuation for OrderCenterPreview.prefetch: when resumed, it stores the result and calls
 * prefetch again with itself so that method can continue from its saved label.
 */
package app.ui;

/* compiled from: OrderCenterPreview.kt */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.ordercenter.OrderCenterPreview", f = "OrderCenterPreview.kt", l = {40}, m = "prefectch")
public final class OrderCenterPrefetchContinuation extends SuspendContinuationImpl {
    public final OrderCenterPreview preview;
    public int label;
    public Object result;

    public OrderCenterPrefetchContinuation(OrderCenterPreview orderCenterPreview, CoroutineContinuation<? super OrderCenterPrefetchContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.preview = orderCenterPreview;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OrderCenterPreview@5a19.prefectch$1");
        this.result = obj;
        // Setting the sign bit of label marks the next prefetch call as a resumption with this
        // continuation, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are passed because prefetch reads its resumed state from this
        // continuation.
        Object prefetchResult = this.preview.prefetch(null, null, this);
        TraceLogger.end("OrderCenterPreview@5a19.prefectch$1");
        return prefetchResult;
    }
}
