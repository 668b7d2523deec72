package app.ui;

/**
 * Hide-text decision for the live promotion tag, based on the int setting
 * "ttec_live_promotion_tag_hide_text_config".
 */
public final class LivePromotionTagHideTextFeature {

    /** Default value of the setting. */
    public static final int defaultValue = 0;

    /**
     * With {@code true} the text is hidden only when the value is 2; with {@code false} it is
     * hidden for any non-zero value.
     */
    public static boolean shouldHideText(boolean isAnchor) {
        int v = SettingsManager2.getPrimaryProvider()
                .getInt(31744, defaultValue, "ttec_live_promotion_tag_hide_text_config", /*catchException*/ true);
        // Example: a value of 1 hides the text for non-anchors only. A value of 2 hides it for
        // both, and 0 hides it for neither.
        if (isAnchor) {
            return v == 2;
        }
        return v != 0;
    }
}
