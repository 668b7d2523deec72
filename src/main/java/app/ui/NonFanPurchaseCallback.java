/*
 * Receives product details queried for the packages in a non-fan user data response. It turns them
 * into either a success or an IAP error on the fetch parameter's callback. Each branch also
 * reports the outcome twice, through SubscriptionReporter2 and as a tracker event, with the time
 * elapsed since startTime. The SKU path does all the work; IAP product results are accepted and
 * dropped.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.AbsIapPricing;

import java.util.Collection;
import java.util.Map;

import alrelin.api.fans.GetNonFansUserDataResponse;

public final class NonFanPurchaseCallback implements ProductDetailsListener2 {

    public final GetNonFansUserDataResponse.Data data;

    public final FansProductFetchParam<GetNonFansUserDataResponse.Data> fetchParam;

    /**
     * Wall-clock milliseconds from when the query was sent; each report subtracts this from the
     * current time.
     */
    public final long startTime;

    public NonFanPurchaseCallback(GetNonFansUserDataResponse.Data data, FansProductFetchParam<GetNonFansUserDataResponse.Data> fansProductFetchParam, long j) {
        this.data = data;
        this.fetchParam = fansProductFetchParam;
        this.startTime = j;
    }

    @Override // app.ui.ProductDetailsListener2
    public final void onSkuProductsFetched(ProductFetchResult productFetchResult) {
        // Holds the currency code on success and the error code text on failure, and stays empty
        // when that value is missing.
        String str3 = "";
        if (productFetchResult.success) {
            Map<String, SkuProductDetail> map = productFetchResult.products;
            // The raw response data travels with the product map so the callback sees both; the
            // third field is left null.
            FansProductFetched<GetNonFansUserDataResponse.Data> fansProductFetched = new FansProductFetched<>(this.data, map, null);
            this.fetchParam.callback.onSuccess(fansProductFetched);
            long currentTimeMillis = System.currentTimeMillis() - this.startTime;
            int size = map != null ? map.size() : 0;
            // Currency comes from the first pricing of the first product; a null map, an empty
            // collection, an empty pricing list or a null code all leave it empty.
            if (map != null) {
                Collection<SkuProductDetail> collection = map.values();
                if (collection != null) {
                    SkuProductDetail skuProductDetail = (SkuProductDetail) ListUtils17.firstElementOrNull(collection);
                    if (skuProductDetail != null) {
                        AbsIapPricing absIapPricing = ListUtils17.firstOrNull(skuProductDetail.pricings);
                        if (absIapPricing != null) {
                            String str4 = absIapPricing.priceCurrencyCode;
                            if (str4 != null) {
                                str3 = str4;
                            }
                        }
                    }
                }
            }
            String str5 = this.fetchParam.trackSource;
            boolean canPurchaseSuperFan = SuperFanPermissionChecker.canPurchaseSuperFan(this.data);
            SubscriptionReporter2.reportFetchSuccess(size, currentTimeMillis, "", str3, str5, true, canPurchaseSuperFan);
            Map<String, String> trackingParams = SuperFanTracker.buildTrackingParams(this.fetchParam);
            // Elapsed time is measured again here and narrowed to int, so it can be slightly later
            // than the value given to reportFetchSuccess.
            SuperFanTracker.reportFetchProductResult((int) (System.currentTimeMillis() - this.startTime), true, trackingParams);
        } else {
            IapError iapError = productFetchResult.error;
            this.fetchParam.callback.onIapError(iapError);
            long currentTimeMillis3 = System.currentTimeMillis() - this.startTime;
            IapErrorCode iapErrorCode;
            Integer num;
            // A missing error or code sends null to the failure reporter instead of a number.
            if (iapError != null && (iapErrorCode = iapError.code) != null) {
                num = iapErrorCode.getValue();
            } else {
                num = null;
            }
            Integer detailErrorCode = -999;
            String message = iapError != null ? iapError.message : null;
            boolean z2 = this.fetchParam.isSubscription;
            String str7 = this.fetchParam.trackSource;
            boolean canPurchaseSuperFan2 = SuperFanPermissionChecker.canPurchaseSuperFan(this.data);
            SubscriptionReporter2.reportFetchFailure(currentTimeMillis3, num, detailErrorCode, message, z2, str7, canPurchaseSuperFan2);
            Map<String, String> trackingParams2 = SuperFanTracker.buildTrackingParams(this.fetchParam);
            // For the tracker the code becomes decimal text, for example code value 3 gives "3";
            // without a code, error_code is sent as an empty string.
            if (iapError != null) {
                IapErrorCode errorCode = iapError.code;
                if (errorCode != null) {
                    String str2 = Integer.valueOf(errorCode.getValue()).toString();
                    if (str2 != null) {
                        str3 = str2;
                    }
                }
            }
            trackingParams2.put("error_code", str3);
            trackingParams2.put("detail_error_code", "-999");
            SuperFanTracker.reportFetchProductResult((int) (System.currentTimeMillis() - this.startTime), false, trackingParams2);
        }
    }

    @Override // app.ui.ProductDetailsListener2
    public final void onIapProductsFetched(IapProductFetchResult iapProductFetchResult) {
    }
}
