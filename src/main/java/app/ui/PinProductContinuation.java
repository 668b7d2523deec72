/*
 * Resume state for the suspending product fetch on PopProductRepo: it keeps the resume result, a
 * state word and slots for a deferred and a result. Each resume re-enters fetchPopProduct with
 * this object as the continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.prefetch.PinProductRepository", f = "PinProductRepository.kt", l = {79, 53}, m = "getPinProduct")
public final class PinProductContinuation extends SuspendContinuationImpl {

    // 商品卡片仓库实例
    public final PopProductRepo repository;
    public Deferred deferred;
    public Object rawResult;
    public int state;
    public Object result;

    // 构造方法
    public PinProductContinuation(PopProductRepo repository, Continuation<? super PinProductContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PinProductRepository@6727.getPinProduct$1");
        this.rawResult = obj;
        // ORs in the sign bit of state, leaving the other bits unchanged, before re-entering the
        // fetch.
        this.state |= (int) Integer.MIN_VALUE;
        // The fetch gets 0L and null here, and this object as its continuation; its return value
        // is passed straight back.
        Object pinProduct = this.repository.fetchPopProduct(0L, null, this);
        TraceLogger.end("PinProductRepository@6727.getPinProduct$1");
        return pinProduct;
    }
}
