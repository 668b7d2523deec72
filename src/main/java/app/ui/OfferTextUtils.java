/*
 * Builds the offer caption for a subscription product. When the offer has both a start and an end
 * timestamp, it formats both in the current locale and fills a format string with the two dates
 * and an original price. Otherwise, for an active offer, it picks one of two fixed strings by
 * offer type. With neither, it returns null.
 */
package app.ui;

import com.bytedance.android.livesdk.subscribe.model.SubscriptionProductDetail;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;
import java.util.Locale;

import webcast.api.sub.OfferInfo;

public final class OfferTextUtils {

    /**
     * Sentinel for an unset timestamp, compared against the long timestamp fields.
     */
    public static final int NO_VALUE = 0;

    public static String buildOfferText(OfferInfo offerInfo, SubscriptionProductDetail productDetail) {
        final long offerStart = offerInfo.offerStartTimestamp;
        final long offerEnd = offerInfo.offerEndTimestamp;
        // Both ends must be set. A window with only one timestamp falls through to the
        // active-offer branch.
        if (offerStart != NO_VALUE && offerEnd != NO_VALUE) {
            Locale locale = PriceUtil.getCurrentLocale();
            // Timestamps arrive in seconds and are scaled to milliseconds before formatting, so
            // 1700000000 becomes 1700000000000.
            String startTime = Clock.formatTimestamp(offerStart * 1000, locale);
            String endTime = Clock.formatTimestamp(offerEnd * 1000, locale);
            String originalPrice;
            List<SubscriptionProductDetail.PricePhase> phases = null;
            if (productDetail != null) {
                phases = productDetail.pricePhaseList;
            }
            // The original price comes from the first price phase when the product has any phases,
            // otherwise from the offer's own display money. A first phase without a price yields
            // an empty string.
            if (phases == null || phases.isEmpty()) {
                originalPrice = offerInfo.originalMoneyDisplay;
            } else {
                SubscriptionProductDetail.PricePhase firstPhase = ListUtils.getFirstPhase(phases);
                originalPrice = firstPhase != null && firstPhase.price != null ? firstPhase.price : "";
            }
            return DisplayUtils.getStringFormatted(R.string.xlg, startTime, endTime, originalPrice);
        }
        if (PayStateUtils.isOfferActive(offerInfo)) {
            OfferType offerType = OfferTypeCompanion.fromValue(offerInfo.offerType);
            // The seven-day free trial gets its own string, and every other active offer type
            // shares the second one.
            if (offerType == OfferType.FREE_TRIAL_7DAYS) {
                return DisplayUtils.getStringResource(R.string.g0o);
            }
            return DisplayUtils.getStringResource(R.string.g0q);
        }
        return null;
    }
}
