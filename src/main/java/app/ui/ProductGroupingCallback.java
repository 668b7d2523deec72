/*
 * IapRequest callback that fills a package-keyed product map after an IAP product-detail reply. On
 * success it groups state.templates by packageId in first-seen order, then for each group ensures
 * productGroups holds a list under that package and appends one detail item per template. Each
 * item carries the one-time purchase pricing found under its iapId in the reply's products, or
 * null when the map or product is missing. onSuccessCallback runs after all groups are filled;
 * failure only invokes onFailureCallback. Example: templates A(p1), B(p2), C(p1) give groups
 * p1:[A,C] and p2:[B], so productGroups p1 gains A then C.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.TemplateInfo;

public final class ProductGroupingCallback implements IapRequest {
    public final SubscriptionState2 state;
    public final HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> productGroups;
    public final Function0<Unit> onSuccessCallback;
    public final Function0<Unit> onFailureCallback;

    public ProductGroupingCallback(SubscriptionState2 state,
                                   Function0<Unit> onSuccessCallback,
                                   HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> productGroups,
                                   Function0<Unit> onFailureCallback) {
        this.state = state;
        this.onSuccessCallback = onSuccessCallback;
        this.productGroups = productGroups;
        this.onFailureCallback = onFailureCallback;
    }

    @Override
    public final void onFailure(BasePurchaseInfo event) {
        this.onFailureCallback.invoke();
    }

    @Override
    public final void onSuccess(ProductDetailInfo productsEvent) {
        // With null templates nothing is added, but onSuccessCallback still runs.
        List<TemplateInfo> templates = this.state.templates;
        if (templates != null) {
            // Group the templates by package id, keeping their order
            Map<String, List<TemplateInfo>> grouped = new LinkedHashMap<>();
            for (TemplateInfo template : templates) {
                String packageId = template.packageId;
                // A null packageId is a legal LinkedHashMap key, so templates without a package
                // share one group.
                List<TemplateInfo> group = grouped.get(packageId);
                if (group == null) {
                    group = new ArrayList<>();
                    grouped.put(packageId, group);
                }
                group.add(template);
            }
            Iterator<Map.Entry<String, List<TemplateInfo>>> iter = grouped.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, List<TemplateInfo>> entry = iter.next();
                String key = entry.getKey();
                List<TemplateInfo> list = entry.getValue();
                // Existing lists are appended to, not replaced, so entries from earlier calls
                // remain.
                List<SubscriptionProductDetailWithTemplateInfo> list1 = this.productGroups.get(key);
                if (list1 == null) {
                    list1 = new ArrayList<>();
                    this.productGroups.put(key, list1);
                }
                Iterator<TemplateInfo> templateIter = list.iterator();
                while (templateIter.hasNext()) {
                    TemplateInfo template = templateIter.next();
                    String iapId = template.iapId;
                    SubscriptionProductDetailWithTemplateInfo detailInfo =
                            new SubscriptionProductDetailWithTemplateInfo(template, null);
                    Map<String, IapProductDetail> productsMap = productsEvent.products;
                    IapProductDetail productDetail;
                    OneTimeProductPricing oneTimeProductPricing;
                    // The null check on productsMap comes first so the lookup never runs on a
                    // missing map; a missing product leaves the pricing null.
                    if (productsMap != null && (productDetail = productsMap.get(iapId)) != null) {
                        oneTimeProductPricing = productDetail.oneTimePurchaseProduct;
                    } else {
                        oneTimeProductPricing = null;
                    }
                    detailInfo.setOneTimeProductDetail(oneTimeProductPricing);
                    // Re-read from productGroups; this is the list ensured above for the same key.
                    List<SubscriptionProductDetailWithTemplateInfo> currentList = productGroups.get(key);
                    if (currentList != null) {
                        currentList.add(detailInfo);
                    }
                }
            }
        }
        Map<String, Object> map = LiveSubSettingService6.params;
        this.onSuccessCallback.invoke();
    }
}
