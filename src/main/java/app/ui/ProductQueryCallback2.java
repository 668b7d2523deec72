/*
 * Adapts a raw product query result map into SkuProductDetail entries and delivers one
 * ProductFetchResult to the listener. A non-null map, even an empty one, counts as success: each
 * product keeps its key, null strings become empty, pricing phases become AbsIapPricing values,
 * and the host region code is attached. A null map counts as failure, and the IapResult3 is
 * converted through ProductDetailInfo into an IapError.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.AbsIapPricing;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.globalpayment.iap.model.AbsIapPricingPhase;
import com.bytedance.globalpayment.iap.model.IapCommonProduct;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProductQueryCallback2 implements ProductsCallback {
    public final ProductDetailsListener2 listener;

    public ProductQueryCallback2(IapProductDetailsWithStatusCallback iapProductDetailsWithStatusCallback) {
        this.listener = iapProductDetailsWithStatusCallback;
    }

    @Override // app.ui.ProductsCallback
    public final void onProducts(Map<String, IapCommonProduct> map, IapResult3 iapResult3) {
        String str;
        String str2;
        String str3;
        String str4;
        // Success is decided by the map alone; iapResult3 is ignored on this path.
        if (map != null) {
            // LinkedHashMap keeps the source map's iteration order in the delivered result.
            LinkedHashMap linkedHashMap = new LinkedHashMap(MapSizing.mapCapacity(map.size()));
            for (Map.Entry<String, IapCommonProduct> entry : map.entrySet()) {
                Object key = entry.getKey();
                IapCommonProduct iapCommonProduct = entry.getValue();
                String regionCode = "";
                String str5 = iapCommonProduct.productType;
                if (str5 == null) {
                    str = "";
                } else {
                    str = str5;
                }
                String str6 = iapCommonProduct.title;
                if (str6 == null) {
                    str2 = "";
                } else {
                    str2 = str6;
                }
                String str7 = iapCommonProduct.description;
                if (str7 == null) {
                    str3 = "";
                } else {
                    str3 = str7;
                }
                List<AbsIapPricingPhase> list = iapCommonProduct.pricePhases;
                List pricingList;
                if (list != null) {
                    ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
                    pricingList = arrayList;
                    for (AbsIapPricingPhase absIapPricingPhase : list) {
                        arrayList.add(new AbsIapPricing(absIapPricingPhase.mPrice, absIapPricingPhase.mPriceAmountMicros, absIapPricingPhase.mPriceCurrencyCode));
                    }
                } else {
                    // Missing pricing phases give a shared empty list instead of null.
                    pricingList = EmptyList2.INSTANCE;
                }
                String str8 = iapCommonProduct.clientPayload;
                if (str8 == null) {
                    str4 = "";
                } else {
                    str4 = str8;
                }
                // The host context is looked up once per product; an absent context or region
                // leaves the code empty.
                IHostAppContext iHostAppContext = (IHostAppContext) ServiceLocator26.getService(IHostAppContext.class);
                if (iHostAppContext != null) {
                    String currentRegionCode = iHostAppContext.currentRegionCode();
                    if (currentRegionCode != null) {
                        regionCode = currentRegionCode;
                    }
                }
                // Constructor order is type, title, description, client payload, pricing list,
                // then region code.
                linkedHashMap.put(key, new SkuProductDetail(str, str2, str3, str4, pricingList, regionCode));
            }
            ProductFetchResult result = new ProductFetchResult(true, linkedHashMap, null);
            this.listener.onPurchaseResult(result);
            return;
        }
        ProductDetailInfo detailInfo = new ProductDetailInfo();
        // A null iapResult3 leaves detailInfo with its default values before mapping to an error.
        ResultApplier.applyResult(detailInfo, iapResult3);
        ProductFetchResult result = new ProductFetchResult(false, null, IapErrorMapper.toErrorFromInfo(detailInfo));
        this.listener.onPurchaseResult(result);
    }
}
