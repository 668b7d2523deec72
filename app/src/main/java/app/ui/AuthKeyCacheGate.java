/*
 * Returns the boolean auth key cache setting from the primary settings provider, read again on
 * each call.
 */
package app.ui;

public final class AuthKeyCacheGate {
    public static boolean isAuthKeyCacheEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_enable_authkey_cache_with_validity_only_for_storyv2", true, false);
    }
}
