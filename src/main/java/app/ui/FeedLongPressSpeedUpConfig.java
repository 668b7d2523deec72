/*
 * Reads the long press speed up width ratio float once at class initialization, passing 0.25f
 * last, and a read exception would fail initialization.
 */
package app.ui;

public final class FeedLongPressSpeedUpConfig {
    public static final float feedLongPressSpeedUpWidthRatio;

    static {
        ISettingsManager manager;
        manager = SettingsManager2.getPrimaryProvider();
        feedLongPressSpeedUpWidthRatio = manager.getFloat(
                31744,
                "feed_long_press_speed_up_custom_width_ratio",
                true,
                0.25f
        );
    }
}
