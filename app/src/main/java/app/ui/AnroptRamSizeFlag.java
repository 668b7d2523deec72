/*
 * Queries the anropt_get_ram_size_mb boolean setting again on every call, with no caching.
 */
package app.ui;

public final class AnroptRamSizeFlag {
    public static boolean isAnroptGetRamSizeMbEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, 2, "anropt_get_ram_size_mb", true, false);
    }
}
