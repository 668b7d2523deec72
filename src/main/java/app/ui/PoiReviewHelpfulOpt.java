/*
 * True when the integer poi_review_helpful_optimization is 1 or 2; the fallback is 1, so unset
 * gives true.
 */
package app.ui;

public final class PoiReviewHelpfulOpt {
    public static boolean isPoiReviewHelpfulOptEnabled() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 1, "poi_review_helpful_optimization", false) == 1 || SettingsProvider.getPrimaryProvider().getIntValue(31744, 1, "poi_review_helpful_optimization", false) == 2;
    }
}
