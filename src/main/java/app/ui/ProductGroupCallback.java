/*
 * Builds priced product entries from the template list held in a SubscriptionState3 once a product
 * details fetch returns. On success, templates are grouped by package id in first-seen order. Each
 * group gets a list in the shared productMap, created if absent. Each template becomes a
 * PGCSubscriptionProductDetailWithTemplateInfo carrying the one-time pricing and price prefix
 * found under its iap id, and then onSuccess runs. On failure only onFailure runs and the map is
 * left as it was.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;
import com.bytedance.android.livesdk.iap.IapProductDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.TemplateInfo;

public final class ProductGroupCallback implements ProductDetailsListener2 {
    public final SubscriptionState3 result;
    public final Function0<Unit> onSuccess;
    public final Function0<Unit> onFailure;
    /**
     * Shared output map from package id to product entries, mutated in place; lists are only
     * appended to, so entries already in a group are kept.
     */
    public final HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap;

    @Override
    public final void onPurchaseResult(ProductFetchResult result) {
    }

    public ProductGroupCallback(SubscriptionState3 result, Function0<Unit> onSuccess, Function0<Unit> onFailure, HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> productMap) {
        this.result = result;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.productMap = productMap;
    }

    @Override
    public final void onProductDetailsResult(IapProductFetchResult result) {
        if (result.success) {
            List<TemplateInfo> templateList = this.result.templateList;
            // A null template list still counts as success: nothing is added, but onSuccess is
            // still invoked.
            if (templateList != null) {
                // Group the templates by package id, keeping their order.
                Map<String, List<TemplateInfo>> grouped = new LinkedHashMap<>();
                for (TemplateInfo template : templateList) {
                    String packageId = template.packageId;
                    List<TemplateInfo> group = grouped.get(packageId);
                    if (group == null) {
                        group = new ArrayList<>();
                        // Example: templates with package ids A, B, A give A -> [t1, t3] and B ->
                        // [t2], and the LinkedHashMap keeps A before B.
                        grouped.put(packageId, group);
                    }
                    group.add(template);
                }
                HashMap<String, List<PGCSubscriptionProductDetailWithTemplateInfo>> templateMap = this.productMap;
                for (Map.Entry<String, List<TemplateInfo>> entry : grouped.entrySet()) {
                    String key = entry.getKey();
                    List<TemplateInfo> value = entry.getValue();
                    // The list is created only when the key is missing, so a later fetch for the
                    // same package appends to the earlier entries.
                    if (templateMap.get(key) == null) {
                        templateMap.put(key, new ArrayList<>());
                    }

                    for (TemplateInfo info : value) {
                        OneTimeProductPricing pricing;
                        String iapId = info.iapId;
                        // Every template becomes an entry even with no matching product detail;
                        // its pricing and prefix then stay null.
                        PGCSubscriptionProductDetailWithTemplateInfo element = new PGCSubscriptionProductDetailWithTemplateInfo(info, null);
                        if (result.productDetails != null) {
                            IapProductDetail detail = result.productDetails.get(iapId);
                            pricing = detail != null ? detail.oneTimePurchaseProduct : null;
                        } else {
                            pricing = null;
                        }
                        String pricePrefix;
                        if (result.productDetails != null) {
                            IapProductDetail detail2 = result.productDetails.get(iapId);
                            // Asks the detail found under the template's iap id for the prefix of
                            // the template's base plan, passing an empty string as the second
                            // argument.
                            pricePrefix = detail2 != null ? detail2.getPricePrefix(info.basePlanId, "") : null;
                        } else {
                            pricePrefix = null;
                        }
                        element.setOneTimeProductDetail(pricing, pricePrefix);
                        List<PGCSubscriptionProductDetailWithTemplateInfo> list = templateMap.get(key);
                        if (list != null) {
                            list.add(element);
                        }
                    }
                }
            }
            Map<String, Object> settings = AppConfig2.values;
            // Runs only after every group is filled, so the callback sees the complete map.
            this.onSuccess.invoke();
        } else {
            this.onFailure.invoke();
        }
    }
}
