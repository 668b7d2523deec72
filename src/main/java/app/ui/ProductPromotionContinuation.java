/*
 * Resumption frame for fetchProductPromotionAndPrice of ProductPromotionFetcher. When resumed,
 * invokeSuspend stores the delivered value, flags label and re-enters that method with five null
 * arguments and this frame, inside trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi$Companion", f = "ProductListApi.kt", l = {304}, m = "getProductPromotionAndPrice")
public final class ProductPromotionContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final ProductPromotionFetcher fetcher;

    public ProductPromotionContinuation(ProductPromotionFetcher fetcher, Continuation<? super ProductPromotionContinuation> continuation) {
        super((Continuation) continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("ProductListApi$Companion@8c22.getProductPromotionAndPrice$1");
        this.result = value;
        // Sets the sign bit of label so the callee sees a resumption.
        this.label |= 0x80000000;
        Object o = this.fetcher.fetchProductPromotionAndPrice(null, null, null, null, null, this);
        TraceLogger.end("ProductListApi$Companion@8c22.getProductPromotionAndPrice$1");
        return o;
    }
}
