/*
 * Reads poi_review_ux_opt once at class load; mode 2 counts as variant B, and modes 1 and 2 both
 * count as enabled.
 */
package app.ui;

/**
 * UX optimization config.
 */
public final class PoiReviewUxOpt {
    public static final int UX_OPT_MODE = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "poi_review_ux_opt", true);

    public static boolean isUxOptEnabled() {
        return UX_OPT_MODE == 1 || isUxOptVariantB();
    }

    public static boolean isUxOptVariantB() {
        return UX_OPT_MODE == 2;
    }
}
