/*
 * IapRequest callback that turns an IAP product-detail reply into entries of a package-keyed
 * product map. On success it walks each key-to-TemplateInfo entry, makes sure productGroups has a
 * list under that key, wraps the template in a SubscriptionProductDetailWithTemplateInfo with the
 * one-time purchase pricing of the product whose id equals the template's iapId, and appends it.
 * Both success and failure finish by invoking onComplete, so the caller continues either way.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetailWithTemplateInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.api.sub.TemplateInfo;

public final class MapTemplateDetailFiller implements IapRequest {
    public final Map<String, TemplateInfo> templates;
    public final HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> productGroups;
    public final Function0<Unit> onComplete;

    public MapTemplateDetailFiller(Map map, UnitCallbackAdapter callback, HashMap map1
    ) {
        this.templates = map;
        this.onComplete = callback;
        this.productGroups = map1;
    }

    @Override
    public final void onFailure(BasePurchaseInfo info) {
        this.onComplete.invoke();
    }

    @Override
    public final void onSuccess(ProductDetailInfo info) {
        Map<String, TemplateInfo> templateMap = this.templates;
        HashMap<String, List<SubscriptionProductDetailWithTemplateInfo>> productGroups = this.productGroups;

        for (Map.Entry<String, TemplateInfo> templateEntry : templateMap.entrySet()) {
            String pkg = templateEntry.getKey();
            // A list is created only when the key is absent; an existing list is appended to, so
            // items from earlier replies stay.
            List<SubscriptionProductDetailWithTemplateInfo> existingList = productGroups.get(pkg);
            if (existingList == null) {
                productGroups.put(pkg, new ArrayList<>());
            }

            OneTimeProductPricing oneTimeProduct = null;
            SubscriptionProductDetailWithTemplateInfo detailInfo = new SubscriptionProductDetailWithTemplateInfo(templateEntry.getValue(), null);
            Map<String, IapProductDetail> products = info.products;

            if (products != null) {
                // Looked up by the template's iapId; a null products map or an unknown id leaves
                // the pricing null, and the item is still added.
                IapProductDetail iapProductDetail = products.get(templateEntry.getValue().iapId);
                if (iapProductDetail != null) {
                    oneTimeProduct = iapProductDetail.oneTimePurchaseProduct;
                }
            }

            detailInfo.setOneTimeProductDetail(oneTimeProduct);

            List<SubscriptionProductDetailWithTemplateInfo> infoList = productGroups.get(pkg);
            if (infoList != null) {
                infoList.add(detailInfo);
            }
        }

        // Called only after every template entry has been processed.
        this.onComplete.invoke();
    }
}
