package app.ui;

/**
 * Reads the boolean setting "display_amber_alert"; defaults to false.
 */
public final class DisplayAmberAlertFeature {

    public static boolean isEnabled() {
        SettingsManager2 audience = SettingsManager2.getPrimaryProvider();
        // Read on each call; nothing is cached in this class.
        return audience.getBoolean(31744, "display_amber_alert", true, false);
    }
}
