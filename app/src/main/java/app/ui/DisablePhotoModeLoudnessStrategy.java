package app.ui;

/**
 * Snapshots disable_photo_mode_loudness_strategy from the primary provider into a constant boolean
 * when the class is first initialized.
 */
public final class DisablePhotoModeLoudnessStrategy {
    public final static boolean enabled;

    static {
        boolean enabled1 = DisablePhotoModeLoudnessStrategy.enabled;
        enabled = SettingsManager2.getPrimaryProvider().getBool(31744, "disable_photo_mode_loudness_strategy", true, false);
    }
}
