/*
 * Holds two static strings that its methods overwrite and callers read afterward. The two label
 * methods derive offerLabel from a PGCOfferInfo or an OfferInfo with identical rules, and
 * countDiscountPackages sets discountPackageCount to the number of distinct package ids among PGC
 * templates whose offer is a custom-promotion discount.
 */
package app.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import webcast.api.pgc_sub.PGCOfferInfo;
import webcast.api.pgc_sub.PGCTemplateInfo;
import webcast.api.sub.OfferInfo;

public final class PgcOfferDiscountHelper {
    /**
     * Both defaults match what a null input produces, so reads before any call see "1" and "0".
     */
    public static String offerLabel = "1";
    public static String discountPackageCount = "0";

    public static void applyOfferLabel(PGCOfferInfo offerInfo) {
        if (offerInfo == null) {
            offerLabel = "1";
        } else if (offerInfo.offerType == 2L) {
            offerLabel = "7";
        } else if (offerInfo.offerType == 0L) {
            offerLabel = "1";
        } else {
            // Any offerType besides 0 and 2 uses one minus discountRate, two decimals half-up: a
            // rate of 0.15 gives "0.85".
            offerLabel = BigDecimal.ONE.subtract(new BigDecimal(offerInfo.discountRate)).setScale(2, RoundingMode.HALF_UP).toString();
        }
    }

    /**
     * Same rules as the PGC overload, applied to the non-PGC OfferInfo type.
     */
    public static void applyOfferInfoLabel(OfferInfo offerInfo) {
        if (offerInfo == null) {
            offerLabel = "1";
        } else if (offerInfo.offerType == 2L) {
            offerLabel = "7";
        } else if (offerInfo.offerType == 0L) {
            offerLabel = "1";
        } else {
            offerLabel = BigDecimal.ONE.subtract(new BigDecimal(offerInfo.discountRate)).setScale(2, RoundingMode.HALF_UP).toString();
        }
    }

    /**
     * A null list resets the count to "0"; an empty list also ends at "0".
     */
    public static void countDiscountPackages(List<PGCTemplateInfo> tpls) {
        if (tpls == null) {
            discountPackageCount = "0";
            return;
        }
        HashSet<Object> discountPackageIds = new LinkedHashSet<>();
        for (PGCTemplateInfo info : tpls) {
            // Templates without offerInfo are looked up with 0 for both campaign and offer type.
            CampaignType campaignType = CampaignType.Companion.fromValue(
                    info.offerInfo != null ? info.offerInfo.campaignType : 0L);
            OfferType offerType = OfferType.Companion.fromValue(
                    info.offerInfo != null ? info.offerInfo.offerType : 0L);
            if (campaignType == CampaignType.CUSTOM_PROMOTION && offerType == OfferType.DISCOUNT) {
                // Ids go into a set, so duplicate packages count once.
                discountPackageIds.add(info.packageId);
            }
        }
        discountPackageCount = String.valueOf(discountPackageIds.size());
    }
}
