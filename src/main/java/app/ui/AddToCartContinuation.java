/*
 * Continuation frame for the suspending addToCart call on the cart repository: invokeSuspend
 * records the resumed value in result and re-enters repository.addToCart with this frame as
 * continuation, between begin and end trace markers, returning whatever that call returns.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.cart.repository.api.CartApi$Companion", f = "CartApi.kt", l = 115, m = "addToCart")
public final class AddToCartContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final CartNetworkRepository repository;

    public AddToCartContinuation(CartNetworkRepository cartNetworkRepository, Continuation<? super AddToCartContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = cartNetworkRepository;
    }

    @Override // app.ui.SuspendContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CartApi$Companion@8417.addToCart$1");
        this.result = obj;
        // OR-ing in the sign bit flags a resume while keeping label's low bits.
        this.label |= Integer.MIN_VALUE;
        Object addToCart = this.repository.addToCart(null, this);
        TraceLogger.end("CartApi$Companion@8417.addToCart$1");
        return addToCart;
    }
}
