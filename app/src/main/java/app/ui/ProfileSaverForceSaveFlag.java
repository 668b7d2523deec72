/*
 * Holds the boolean setting profilesaver_force_save, read once when the class initializes and
 * fixed afterward.
 */
package app.ui;

public final class ProfileSaverForceSaveFlag {
    public static final boolean enabled;

    static {
        enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "profilesaver_force_save", true, false);
    }
}
