package app.ui;

/**
 * Reads the boolean setting "offline_process_post_process"; defaults to false.
 */
public final class OfflineProcessPostProcessFeature {

    public static final boolean isEnabled() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        // Queried on every call; no value is kept in this class.
        return settings.getBoolean(31744, "offline_process_post_process",
                true, false);
    }
}
