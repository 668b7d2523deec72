/*
 * Reads local_notification_frequency once, when the class loads: frequency keeps the raw value,
 * and enabled is true only when that value is positive.
 */
package app.ui;

public final class PreWakeCountConfig {
    public static final boolean enabled;
    public static final int frequency;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "local_notification_frequency", true) > 0;
        frequency = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "local_notification_frequency", true);
    }
}
