package app.ui;

/**
 * Reads the boolean setting "ec_shop_search_simplified_tab_follow_finger_enabled"; defaults to false.
 */
public final class ShopSearchFollowFingerFeature {

    public static boolean isEnabled() {
        SettingsManager2 audience = SettingsManager2.getPrimaryProvider();
        // Not cached; each call queries the primary provider again.
        return audience.getBoolean(31744, "ec_shop_search_simplified_tab_follow_finger_enabled",
                true, false);
    }
}
