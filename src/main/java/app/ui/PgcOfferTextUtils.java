/*
 * Builds the offer caption for a PGC subscription product. A fully set start/end window is shown
 * as two locale-formatted dates plus an original price. Without that window, an active offer gets
 * a fixed string chosen by offer type. Anything else yields null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetail;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Locale;

import webcast.api.sub.OfferInfo;

public final class PgcOfferTextUtils {

    /**
     * Zero marks an unset timestamp on either end of the offer window.
     */
    public static final int NO_VALUE = 0;

    public static String buildOfferText(OfferInfo offerInfo, PGCSubscriptionProductDetail productDetail) {
        long startSeconds = offerInfo.offerStartTimestamp;
        long endSeconds = offerInfo.offerEndTimestamp;

        // The date caption needs both ends. If either one is zero, control moves to the
        // active-offer check.
        if (startSeconds != NO_VALUE && endSeconds != NO_VALUE) {
            Locale locale = PriceTextUtils.getCurrentLocale();
            // Seconds are multiplied by 1000 for the formatter, so 1 becomes 1000 ms.
            String startTime = Clock.formatTimestamp(startSeconds * 1000, locale);
            String endTime = Clock.formatTimestamp(endSeconds * 1000, locale);

            String originalPrice;
            // A null product, or one with no price phases, falls back to the offer's display
            // money. Otherwise the first phase's price is used, or "" when that phase or its price
            // is null.
            List<PGCSubscriptionProductDetail.PricePhase> phases = productDetail == null ? null : productDetail.pricePhaseList;
            if (phases == null || phases.isEmpty()) {
                originalPrice = offerInfo.originalMoneyDisplay;
            } else {
                PGCSubscriptionProductDetail.PricePhase firstPhase = ListUtils.getFirstPhase(phases);
                originalPrice = firstPhase == null || firstPhase.price == null ? "" : firstPhase.price;
            }
            return DisplayUtils.getStringFormatted(R.string.xlg, startTime, endTime, originalPrice);
        }
        if (PgcSubscriptionHelper.isOfferActive(offerInfo)) {
            OfferType offerType = OfferTypeCompanion.fromValue(offerInfo.offerType);
            // Only the seven-day free trial maps to the first string, and all other active types
            // use the second.
            if (offerType == OfferType.FREE_TRIAL_7DAYS) {
                return DisplayUtils.getStringResource(R.string.g0o);
            }
            return DisplayUtils.getStringResource(R.string.g0q);
        }
        return null;
    }
}
