/*
 * Stateless predicate, shared through INSTANCE, that accepts a subscription product only when its
 * template info names an IAP id found in the cached purchase info's field map and carries a
 * non-empty base plan id.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.Map;
import java.util.function.Predicate;

import webcast.api.sub.TemplateInfo;

public final class IapMapPredicate<T> implements Predicate {
    public static final IapMapPredicate INSTANCE = new IapMapPredicate<>();

    @Override
    public final boolean test(Object obj) {
        boolean z = false;

        TemplateInfo templateInfo = ((SubscriptionProductDetailWithTemplateInfo) obj).getTemplateInfo();
        if (templateInfo != null) {
            FieldMapPurchaseInfo purchaseInfo = SubscriptionCache.purchaseInfo;
            Map<String, IapProductEntry> map;
            // Each missing link, whether purchase info, field map or map key, fails the test. For
            // example, an iapId found in the map with a basePlanId of "" gives false.
            if (!(purchaseInfo == null || (map = purchaseInfo.fieldMap) == null || !map.containsKey(templateInfo.iapId) || templateInfo.basePlanId.length() <= 0)) {
                z = true;
            }
        }
        return z;
    }
}
