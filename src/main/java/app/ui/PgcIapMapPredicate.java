/*
 * Stateless PGC predicate, shared through INSTANCE, that accepts a product only when its template
 * info names an IAP id found in the PGC purchase cache's field map and carries a non-empty base
 * plan id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo;

import java.util.Map;
import java.util.function.Predicate;

import webcast.api.sub.TemplateInfo;

public final class PgcIapMapPredicate<T> implements Predicate {
    public static final PgcIapMapPredicate INSTANCE = new PgcIapMapPredicate<>();

    @Override
    public final boolean test(Object obj) {
        boolean z = false;

        TemplateInfo templateInfo = ((PGCSubscriptionProductDetailWithTemplateInfo) obj).getTemplateInfo();
        if (templateInfo != null) {
            FieldMapPurchaseInfo purchaseInfo = PgcSubscriptionCache.purchaseInfo;
            Map<String, IapProductEntry> map;
            // Any null link among purchase info and field map, or an absent key, fails the test. A
            // basePlanId of "" also gives false even when the id is mapped.
            if (!(purchaseInfo == null || (map = purchaseInfo.fieldMap) == null || !map.containsKey(templateInfo.iapId) || templateInfo.basePlanId.length() <= 0)) {
                z = true;
            }
        }
        return z;
    }
}
