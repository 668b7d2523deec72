package app.ui;

/**
 * Caches the int setting {@code multi_tab_enable} (default 0).
 */
public final class MultiTabFeature {

    // -1 means not read yet.
    public static int cachedValue = -1;

    /** Reads the setting once; negative values are stored as 0. */
    public static void initialize() {
        if (cachedValue < 0) {
            SettingsManager2 audience = SettingsManager2.getPrimaryProvider();
            int raw = audience.getInt(31744, /*default*/ 0, "multi_tab_enable",
                    /*catchException*/ true);
            // Clamping keeps the stored value off the -1 sentinel, so the read happens at most
            // once. For example, -3 is stored as 0.
            if (raw < 0) {
                raw = 0;
            }
            cachedValue = raw;
        }
    }
}
