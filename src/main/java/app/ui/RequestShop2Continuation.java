/*
 * Continuation object for requestShop2. Besides the result and label, it has fields for a
 * request-parameter object and a timestamp. When resumed, it calls ShopEventKt.requestShop2 again
 * with itself and returns that result, inside trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.showcase.util.ShopEventKt", f = "ShopEvent.kt", l = 25, m = "requestShop2")
public final class RequestShop2Continuation extends SuspendContinuationImpl {
    public Object requestParams;
    public long timestamp;
    public Object result;
    public int label;

    public RequestShop2Continuation(Continuation<? super RequestShop2Continuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ShopEventKt@9d83.requestShop2$1");
        this.result = obj;
        // Flags the resume in the sign bit of label and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object requestShop2 = ShopEventKt.requestShop2(null, null, null, null, this);
        TraceLogger.end("ShopEventKt@9d83.requestShop2$1");
        return requestShop2;
    }

}
