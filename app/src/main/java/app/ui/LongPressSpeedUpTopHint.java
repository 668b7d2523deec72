package app.ui;

/**
 * Caches long_press_speed_up_top_hint at class initialization; its last argument is true, unlike
 * most sibling flags.
 */
public final class LongPressSpeedUpTopHint {
    public final static boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "long_press_speed_up_top_hint", true, true);
    }
}
