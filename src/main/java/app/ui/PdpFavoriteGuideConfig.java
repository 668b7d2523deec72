/*
 * Reports the favorite guide as enabled when the "pdp_favorite_guide" integer setting is non-zero.
 */
package app.ui;

public final class PdpFavoriteGuideConfig {
    public static boolean isFavoriteGuideEnabled() {
        return PricePredictManager4.projectRuleBefore().getIntValue(31744, 0, "pdp_favorite_guide", true) != 0;
    }
}
