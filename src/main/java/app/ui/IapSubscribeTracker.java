/*
 * Reports the result of an in-app product fetch to SubscribeLogger, timing each report from the
 * request's start time. A failed fetch is sent straight to the failure report. A fetch that
 * returned products is reported as a success, with the product count and a currency taken from the
 * first product detail. A missing or empty product map is reported as a failure instead, using the
 * result's error fields.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.AbsIapPricing;
import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.android.livesdk.iap.IapSubscriptionOfferPricing;
import com.bytedance.android.livesdk.iap.IapSubscriptionProduct;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Map;

public final class IapSubscribeTracker {
    /**
     * Passes a fixed false as the from-PGC flag instead of reading it from the request.
     */
    public static void reportFetchFailed(SubscribeRequestInfo info, LoadEvent2 result) {
        SubscribeLogger logger = SubscribeLogger.INSTANCE;
        long duration = System.currentTimeMillis() - info.getStartTime();
        Integer errorCode = result.errorCode;
        Integer failCode = result.failCode;
        String errorMsg = result.goalName;
        String category = info.getSource();
        logger.getClass();
        SubscribeLogger.reportTplIapFail(duration, errorCode, failCode, errorMsg, false, category, true);
    }

    public static void reportFetchSuccess(SubscribeRequestInfo info, ProductsEvent result) {
        // The map may be null; the branch below treats null the same as empty.
        Map<String, IapProductDetail> products = result.products;
        // The full product map is logged before any branching, so it is recorded on every call,
        // even when the map is empty.
        Logger20.info("SubscribePaymentV2", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("IapSubscribeFetchProductResult: ").append(result.products).append(", source: ").append(info.getSource())));
        if (products != null && !products.isEmpty()) {
            SubscribeLogger logger = SubscribeLogger.INSTANCE;
            long duration = System.currentTimeMillis() - info.getStartTime();
            int tplCount = products.size();
            boolean fromPgc = info.isFromPgc();
            // The request's product id fills the argument named amount.
            String amount = info.getProductId();
            // Only the first value of the map decides the currency; any other products affect only
            // the count.
            IapProductDetail pdSrc = ListUtils10.firstOf(products.values());
            // Starts empty and stays empty unless a non-null currency code is found below.
            String currency = "";
            IapProductDetail pdClone = pdSrc;
            if (pdClone != null) {
                List<IapSubscriptionProduct> sp = pdClone.subscriptionOffer;
                if (sp != null) {
                    IapSubscriptionProduct firstProduct = ListUtils10.firstProduct(sp);
                    if (firstProduct != null) {
                        List<IapSubscriptionOfferPricing> pp = firstProduct.pricingPhases;
                        // no pricing phases: report with an empty currency
                        if (pp.isEmpty()) {
                            currency = "";
                            String category = info.getSource();
                            logger.getClass();
                            SubscribeLogger.reportTplIapSuccess(tplCount, duration, amount, currency, category, fromPgc, true);
                            return;
                        }
                        // Index 0 exists because the empty case already returned above.
                        String it = ((AbsIapPricing) ListProtector.get(pp, 0)).priceCurrencyCode;
                        // A null code on the first pricing phase does not end the search; control
                        // falls through to the one-time purchase product.
                        if (it != null) {
                            currency = it;
                            String category2 = info.getSource();
                            logger.getClass();
                            SubscribeLogger.reportTplIapSuccess(tplCount, duration, amount, currency, category2, fromPgc, true);
                            return;
                        }
                    }
                }
                // This is reached when the subscription offer, its first product or its first
                // phase's currency is missing. For example, a subscription phase with a null
                // currency and a one-time price in EUR gives "EUR"; if both are absent, the
                // currency stays "".
                AbsIapPricing pp2 = pdClone.oneTimePurchaseProduct;
                if (pp2 != null) {
                    String it2 = pp2.priceCurrencyCode;
                    if (it2 != null) {
                        currency = it2;
                    }
                }
            }
            String category22 = info.getSource();
            logger.getClass();
            SubscribeLogger.reportTplIapSuccess(tplCount, duration, amount, currency, category22, fromPgc, true);
            return;
        }
        // The failure path, taken when the fetch returned no products; the request's from-PGC flag
        // is passed this time.
        SubscribeLogger logger2 = SubscribeLogger.INSTANCE;
        long duration2 = System.currentTimeMillis() - info.getStartTime();
        Integer errorCode = result.errorCode;
        Integer failCode = result.failCode;
        String errorMsg = result.goalName;
        boolean fromPgc2 = info.isFromPgc();
        String category3 = info.getSource();
        logger2.getClass();
        SubscribeLogger.reportTplIapFail(duration2, errorCode, failCode, errorMsg, fromPgc2, category3, true);
    }
}
