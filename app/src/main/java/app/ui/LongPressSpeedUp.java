/*
 * Reads long_press_speed_up_enable once at class load; isLongPressSpeedUpEnabled hands it to the
 * config's block() check, which decides the result.
 */
package app.ui;

public final class LongPressSpeedUp {

    public static final boolean enabled =
        SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "long_press_speed_up_enable", true, false);

    public static boolean isLongPressSpeedUpEnabled() {
        return AppConfigHolder5.INSTANCE.getConfig().block().isLongPressSpeedUpAllowed(enabled);
    }
}
