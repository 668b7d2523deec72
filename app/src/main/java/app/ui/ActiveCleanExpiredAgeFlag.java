/*
 * Reads the integer setting active_clean_expired_age once, at class initialization, passing 7
 * alongside the key.
 */
package app.ui;

public final class ActiveCleanExpiredAgeFlag {

    static {
        value = SettingsManager2.getPrimaryProvider().getInt(31744, 7, "active_clean_expired_age", true);
    }

    public static final int value;
}
