/*
 * Derives two analytics strings from subscription offers and stores them in mutable statics:
 * applyOfferLabel sets offerLabel from one OfferInfo, and countDiscountPackages sets
 * discountPackageCount from a template list. Each call overwrites the previous value, so a read
 * returns whatever the latest call stored.
 */
package app.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import webcast.api.sub.OfferInfo;
import webcast.api.sub.TemplateInfo;

public final class OfferDiscountHelper {
    public static String offerLabel = "1";
    public static String discountPackageCount = "0";

    public static void applyOfferLabel(OfferInfo offerInfo) {
        if (offerInfo == null) {
            offerLabel = "1";
        } else if (offerInfo.offerType == 2L) {
            offerLabel = "7";
        } else if (offerInfo.offerType == 0L) {
            offerLabel = "1";
        } else {
            // Other types store one minus discountRate, rounded half-up to two places: a rate of
            // 0.2 gives "0.80".
            offerLabel = BigDecimal.ONE.subtract(new BigDecimal(offerInfo.discountRate)).setScale(2, RoundingMode.HALF_UP).toString();
        }
    }

    public static void countDiscountPackages(List<TemplateInfo> tpls) {
        if (tpls == null) {
            discountPackageCount = "0";
            return;
        }
        // Insertion-ordered set of package ids, so each package counts once however many templates
        // share it.
        HashSet<Object> discountPackageIds = new LinkedHashSet<>();
        for (TemplateInfo info : tpls) {
            // A template with no offerInfo is looked up with 0 for both types.
            CampaignType campaignType = CampaignType.Companion.fromValue(
                    info.offerInfo != null ? info.offerInfo.campaignType : 0L);
            OfferType offerType = OfferType.Companion.fromValue(
                    info.offerInfo != null ? info.offerInfo.offerType : 0L);
            if (campaignType == CampaignType.CUSTOM_PROMOTION && offerType == OfferType.DISCOUNT) {
                discountPackageIds.add(info.packageId);
            }
        }
        discountPackageCount = String.valueOf(discountPackageIds.size());
    }
}
