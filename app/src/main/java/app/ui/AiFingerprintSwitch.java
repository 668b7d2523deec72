/*
 * Reads the boolean ai_fingerprint_switch setting from the primary settings provider.
 */
package app.ui;

public final class AiFingerprintSwitch {

    public static boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(0x7c00, "ai_fingerprint_switch", true, false);
    }
}
