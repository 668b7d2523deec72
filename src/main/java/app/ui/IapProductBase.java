/*
 * Holds one store product's identity, text and pricing, and derives a single display price, micro
 * amount and currency code from it. Each getter prefers the one-time pricing phase; otherwise it
 * looks at the subscription offers, taking the first offer with exactly one pricing phase, else
 * the last offer, and within the chosen offer its last pricing phase. With neither a one-time
 * phase nor any offers, the getters return an empty string or 0.
 */
package app.ui;

import com.bytedance.globalpayment.iap.model.AbsIapPricingPhase;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public abstract class IapProductBase {
    public ProductExtras extras;
    public OneTimePricingPhase oneTimePhase;
    public String productId;
    public String productType;
    public List<SubscriptionOffer> subscriptionOffers;
    public String description;
    public String title;

    public final String getPrice() {
        // A one-time phase wins outright, even when subscription offers are also set.
        AbsIapPricingPhase absIapPricingPhase = this.oneTimePhase;
        if (absIapPricingPhase != null) {
            return absIapPricingPhase.mPrice;
        }
        List<SubscriptionOffer> list = this.subscriptionOffers;
        if (list != null && list.size() > 0) {
            List<SubscriptionOffer> list2 = this.subscriptionOffers;
            // The fallback is the last offer's last phase; if that offer has no phases, the price
            // stays empty unless a single-phase offer is found below.
            SubscriptionOffer subscriptionOffer = ListProtector.get(list2, list2.size() - 1);
            String str = "";
            if (subscriptionOffer.pricingPhases.size() > 0) {
                List<SubscriptionPricingPhase> list3 = subscriptionOffer.pricingPhases;
                str = ListProtector.get(list3, list3.size() - 1).mPrice;
            }
            // An offer with a single pricing phase takes precedence over the last offer
            for (SubscriptionOffer subscriptionOffer2 : this.subscriptionOffers) {
                if (subscriptionOffer2.pricingPhases.size() == 1) {
                    if (subscriptionOffer2.pricingPhases.size() > 0) {
                        List<SubscriptionPricingPhase> list4 = subscriptionOffer2.pricingPhases;
                        // Example: offers [A with phases p1, p2; B with phase q1] give q1's price,
                        // while [A with p1, p2] alone gives p2's price.
                        str = ListProtector.get(list4, list4.size() - 1).mPrice;
                    }
                    return str;
                }
            }
            return str;
        }
        // Both a null and an empty offer list end here with an empty string.
        return "";
    }

    public final long getPriceAmountMicros() {
        AbsIapPricingPhase absIapPricingPhase = this.oneTimePhase;
        if (absIapPricingPhase != null) {
            // Returns the one-time phase's micro amount without looking at any offers.
            return absIapPricingPhase.mPriceAmountMicros;
        }
        List<SubscriptionOffer> list = this.subscriptionOffers;
        if (list != null && list.size() > 0) {
            List<SubscriptionOffer> list2 = this.subscriptionOffers;
            // The offer returns a boxed Long that is unboxed here; an offer with no phases gives
            // 0.
            long j = ListProtector.get(list2, list2.size() - 1).getPriceAmountMicros();
            for (SubscriptionOffer subscriptionOffer2 : this.subscriptionOffers) {
                if (subscriptionOffer2.pricingPhases.size() == 1) {
                    // As in getPrice, the first single-phase offer overrides the last-offer
                    // fallback.
                    return subscriptionOffer2.getPriceAmountMicros();
                }
            }
            return j;
        }
        return 0L;
    }

    /**
     * Uses the same selection as getPrice, so the currency matches the price chosen there.
     */
    public final String getPriceCurrencyCode() {
        AbsIapPricingPhase absIapPricingPhase = this.oneTimePhase;
        if (absIapPricingPhase != null) {
            return absIapPricingPhase.mPriceCurrencyCode;
        }
        List<SubscriptionOffer> list = this.subscriptionOffers;
        if (list != null && list.size() > 0) {
            List<SubscriptionOffer> list2 = this.subscriptionOffers;
            SubscriptionOffer subscriptionOffer = ListProtector.get(list2, list2.size() - 1);
            String str = "";
            if (subscriptionOffer.pricingPhases.size() > 0) {
                List<SubscriptionPricingPhase> list3 = subscriptionOffer.pricingPhases;
                str = ListProtector.get(list3, list3.size() - 1).mPriceCurrencyCode;
            }
            for (SubscriptionOffer subscriptionOffer2 : this.subscriptionOffers) {
                if (subscriptionOffer2.pricingPhases.size() == 1) {
                    if (subscriptionOffer2.pricingPhases.size() > 0) {
                        List<SubscriptionPricingPhase> list4 = subscriptionOffer2.pricingPhases;
                        str = ListProtector.get(list4, list4.size() - 1).mPriceCurrencyCode;
                    }
                    return str;
                }
            }
            return str;
        }
        return "";
    }
}
