/*
 * Reads one boolean switch from the primary settings provider under a fixed key.
 */
package app.ui;

public final class ProtectedAabConfig {
    public static boolean isProtectedAabServiceEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "protected_AiSelf_cannot_find_aab_service_config", true, true);
    }
}
