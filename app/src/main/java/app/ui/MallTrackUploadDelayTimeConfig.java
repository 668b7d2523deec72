/*
 * Keeps the optimize_downgrade_mall_track_upload_default_delay_time long setting, read once when
 * the class initializes.
 */
package app.ui;

public final class MallTrackUploadDelayTimeConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_mall_track_upload_default_delay_time", 31744, 2, 10000L, true);
}
