/*
 * Converts an internal IapProductBase into the public IapProductDetail. It copies the identity and
 * text fields, rebuilds each subscription offer with its pricing phases as
 * IapSubscriptionOfferPricing entries, wraps the one-time phase, and stamps the host app's current
 * region code. Offer and phase order are kept as in the source lists.
 */
package app.ui;

import com.bytedance.android.livesdk.iap.IapProductDetail;
import com.bytedance.android.livesdk.iap.IapSubscriptionOfferPricing;
import com.bytedance.android.livesdk.iap.IapSubscriptionProduct;
import com.bytedance.android.livesdkapi.host.IHostAppContext;

import java.util.ArrayList;
import java.util.List;

public final class ProductDetailMapper {
    public static final int DEFAULT_CODE = 0;

    public static IapProductDetail toProductDetail(IapProductBase iapProductBase) {
        ArrayList arrayList;
        IapProductDetail iapProductDetail = new IapProductDetail();
        iapProductDetail.productId = iapProductBase.productId;
        iapProductDetail.productType = iapProductBase.productType;
        iapProductDetail.title = iapProductBase.title;
        iapProductDetail.description = iapProductBase.description;
        List<SubscriptionOffer> list = iapProductBase.subscriptionOffers;
        // A null offer list stays null in the output instead of becoming an empty list.
        if (list == null) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list, 10));
            for (SubscriptionOffer subscriptionOffer : list) {
                String str = subscriptionOffer.offerToken;
                String str2 = subscriptionOffer.offerId;
                String str3 = subscriptionOffer.basePlanId;
                String str4 = subscriptionOffer.offerLabel;
                List<SubscriptionPricingPhase> list3 = subscriptionOffer.pricingPhases;
                ArrayList arrayList2 = new ArrayList(CollectionUtils2.collectionSizeOrDefault(list3, 10));
                // Each offer needs a non-null pricingPhases list; iterating a null one throws
                // NullPointerException.
                for (SubscriptionPricingPhase subscriptionPricingPhase : list3) {
                    // Every phase keeps its price, micros, currency, billing period, recurrence
                    // mode and cycle count in that argument order.
                    arrayList2.add(new IapSubscriptionOfferPricing(subscriptionPricingPhase.mPrice, subscriptionPricingPhase.mPriceAmountMicros, subscriptionPricingPhase.mPriceCurrencyCode, subscriptionPricingPhase.billingPeriod, subscriptionPricingPhase.recurrenceMode, subscriptionPricingPhase.billingCycleCount));
                }
                // The offer token is passed first, then offer ID, base plan ID and label, followed
                // by the mapped phases and the tags.
                arrayList.add(new IapSubscriptionProduct(str, str2, str3, str4, arrayList2, subscriptionOffer.offerTags));
            }
        }
        iapProductDetail.subscriptionOffer = arrayList;
        OneTimePricingPhase oneTimePricingPhase = iapProductBase.oneTimePhase;
        iapProductDetail.oneTimePurchaseProduct = oneTimePricingPhase != null
                ? new OneTimeProductPricing(oneTimePricingPhase.productIdAlias, oneTimePricingPhase.mPrice, oneTimePricingPhase.mPriceAmountMicros, oneTimePricingPhase.mPriceCurrencyCode) : null;
        // Without a registered host context, or when it reports no region, countryCode is the
        // empty string, never null.
        IHostAppContext iHostAppContext = (IHostAppContext) ServiceLocator26.getService(IHostAppContext.class);
        String str5 = "";
        if (iHostAppContext != null) {
            String currentRegionCode = iHostAppContext.currentRegionCode();
            if (currentRegionCode != null) {
                str5 = currentRegionCode;
            }
        }
        iapProductDetail.countryCode = str5;
        return iapProductDetail;
    }
}
