/*
 * Keeps the optimize_downgrade_load_profile_user_data_default_delay_time long setting, read once
 * when the class first initializes.
 */
package app.ui;

public final class LoadProfileUserDataDelayConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_load_profile_user_data_default_delay_time", 31744, 2, 5000L, true);
}
