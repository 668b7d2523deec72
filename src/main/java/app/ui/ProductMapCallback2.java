/*
 * Fills a shared product map from a map of keys to single templates once product details arrive.
 * Each key gets a list, created if absent, and one entry for its template carrying the one-time
 * pricing and price prefix found under the template's iap id. Both success and failure end by
 * invoking onComplete. On failure the map is left unchanged, so the caller learns the outcome only
 * from what the map holds.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.iap.IapProductDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.TemplateInfo;

public final class ProductMapCallback2 implements ProductDetailsListener2 {
    public final Map<String, TemplateInfo> templateMap;
    public final Function0<Unit> onComplete;
    /**
     * Mutated in place; each successful call appends one more entry per key.
     */
    public final HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap;

    @Override
    public final void onPurchaseResult(ProductFetchResult result) {
    }

    public ProductMapCallback2(Map<String, TemplateInfo> templateMap, UnitActionWrapper onComplete, HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap) {
        this.templateMap = templateMap;
        this.onComplete = onComplete;
        this.productMap = productMap;
    }

    @Override
    public final void onProductDetailsResult(IapProductFetchResult result) {
        if (result.success) {
            Map<String, TemplateInfo> templateMap = this.templateMap;
            HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> newMap = this.productMap;
            for (Map.Entry<String, TemplateInfo> entry : templateMap.entrySet()) {
                if (newMap.get(entry.getKey()) == null) {
                    newMap.put(entry.getKey(), new ArrayList<>());
                }
                TemplateInfo value = entry.getValue();
                PGCSubscriptionProductDetailWithTemplateInfo element = new PGCSubscriptionProductDetailWithTemplateInfo(value, null);
                // Null when there are no details or none for this iap id; otherwise the detail's
                // one-time purchase pricing.
                OneTimeProductPricing pricing = (result.productDetails == null || result.productDetails.get(entry.getValue().iapId) == null) ? null : result.productDetails.get(entry.getValue().iapId).oneTimePurchaseProduct;
                String pricePrefix = null;
                if (result.productDetails != null) {
                    IapProductDetail detail = result.productDetails.get(value.iapId);
                    if (detail != null) {
                        pricePrefix = detail.getPricePrefix(value.basePlanId, "");
                    }
                }
                element.setOneTimeProductDetail(pricing, pricePrefix);
                List<PGCSubscriptionProductDetailWithTemplateInfo> list = newMap.get(entry.getKey());
                if (list != null) {
                    list.add(element);
                }
            }
            this.onComplete.invoke();
        } else {
            this.onComplete.invoke();
        }
    }
}
