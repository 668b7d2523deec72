/*
 * Holds the suspended state of a getBundlePrice call on the price fetcher. When it is resumed,
 * invokeSuspend stores the incoming result and sets the top bit of label, the Kotlin coroutine
 * flag for a resumed call. It then calls fetchBundlePrice again with this continuation, between
 * trace begin and end markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.module.buytogether.api.BuyTogetherApi$Companion", f = "BuyTogetherApi.kt", l = 39, m = "getBundlePrice")
public final class BundlePriceContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final BuyTogetherPriceFetcher fetcher;

    public BundlePriceContinuation(BuyTogetherPriceFetcher priceFetcher, CoroutineContinuation<? super BundlePriceContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        fetcher = priceFetcher;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceSection.begin("BuyTogetherApi$Companion@5c09.getBundlePrice$1");
        result = data;
        label |= Integer.MIN_VALUE;
        Object response = fetcher.fetchBundlePrice(null, this);
        TraceSection.end("BuyTogetherApi$Companion@5c09.getBundlePrice$1");
        return response;
    }
}
