/*
 * Continuation frame for the suspending getPreloadCartInfo call on the cart repository:
 * invokeSuspend keeps the resumed value in result, sets the sign bit of label so the low bits
 * survive as the step, and re-enters repository.getPreloadCartInfo with this frame, returning its
 * result inside begin and end trace markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.cart.repository.api.CartApi$Companion", f = "CartApi.kt", l = 148, m = "getPreloadCartInfo")
public final class GetPreloadCartInfoContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final CartNetworkRepository repository;

    public GetPreloadCartInfoContinuation(CartNetworkRepository cartNetworkRepository, Continuation<? super GetPreloadCartInfoContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = cartNetworkRepository;
    }

    @Override // app.ui.SuspendContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CartApi$Companion@8417.getPreloadCartInfo$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object preloadCartInfo = this.repository.getPreloadCartInfo(null, this);
        TraceLogger.end("CartApi$Companion@8417.getPreloadCartInfo$1");
        return preloadCartInfo;
    }
}
