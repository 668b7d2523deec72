/*
 * Reads optimize_downgrade_mall_track_upload_opt once at class initialization, with true as the
 * final argument.
 */
package app.ui;

public final class DowngradeMallTrackUploadFlag {
    public static final boolean enabled =
        SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_downgrade_mall_track_upload_opt", true, true);
}
