package app.ui;

/**
 * Config gate for poi_review click-through enablement.
 */
public final class PoiReviewClickGate {
    public static boolean isClickEnabled() {
        // Read on every call, unlike UX_OPT_MODE. Only exactly 1 enables clicks.
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "poi_review_click_enable", true) == 1;
    }
}
