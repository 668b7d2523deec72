/*
 * Continuation frame for the suspending getCart call on the cart repository; invokeSuspend saves
 * the resume value in result, sets label's sign bit to mark a resume while keeping its low bits,
 * and re-enters repository.getCart with itself as continuation between trace begin and end
 * markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.cart.repository.api.CartApi$Companion", f = "CartApi.kt", l = 126, m = "getCart")
public final class GetCartContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final CartNetworkRepository repository;

    public GetCartContinuation(CartNetworkRepository cartNetworkRepository, Continuation<? super GetCartContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = cartNetworkRepository;
    }

    @Override // app.ui.SuspendContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CartApi$Companion@8417.getCart$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object cart = this.repository.getCart(null, this);
        TraceLogger.end("CartApi$Companion@8417.getCart$1");
        return cart;
    }
}
