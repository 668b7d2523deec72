/*
 * Error consumer for a product-details fetch. It records the elapsed time, the cache policy and
 * any timeline state durations into the metrics map, then completes the bridge call with the error
 * and those metrics. The map is changed in place, so whoever passed it in sees the added keys.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import java.util.HashMap;
import java.util.Map;

public final class ProductDetailsCompletionConsumer<T> implements Consumer2 {
    public final HashMap<String, Object> metrics;
    public final long startTime;
    public final PurchaseScene cachePolicy;
    public final RechargeTimeline extraInfo;
    public final ProductDetailsHandler handler;
    public final CompletionBlock<ProductDetails> completionBlock;

    public ProductDetailsCompletionConsumer(HashMap<String, Object> hashMap, long startTime, PurchaseScene cachePolicy, RechargeTimeline rechargeTimeline, ProductDetailsHandler productDetailsHandler, CompletionBlock<ProductDetails> completionBlock) {
        this.metrics = hashMap;
        this.startTime = startTime;
        this.cachePolicy = cachePolicy;
        this.extraInfo = rechargeTimeline;
        this.handler = productDetailsHandler;
        this.completionBlock = completionBlock;
    }

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("FetchProductDetailsMethod@6f21.handle$disposable$4");
        // The argument is cast to Throwable; a value of any other type throws ClassCastException.
        Throwable throwable = (Throwable) error;
        // Cost in milliseconds; for example, a start of 1000 and a current time of 1250 give 250.
        this.metrics.put("cost", Long.valueOf(System.currentTimeMillis() - this.startTime));
        this.metrics.put("cache_policy", this.cachePolicy.toString());
        RechargeTimeline rechargeTimeline = this.extraInfo;
        if (rechargeTimeline != null) {
            Map<String, Long> stateDurations = rechargeTimeline.getStateDurations();
            if (stateDurations != null) {
                // The durations are added after cost and cache_policy, so a duration key with
                // either name overwrites that entry.
                this.metrics.putAll(stateDurations);
            }
        }
        CompletionBlock<ProductDetails> completionBlock = this.completionBlock;
        HashMap<String, Object> metrics = this.metrics;
        ProductDetailsHandler.complete(completionBlock, throwable, metrics);
        TraceLogger.end("FetchProductDetailsMethod@6f21.handle$disposable$4");
    }
}
