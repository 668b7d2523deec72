package app.ui;

/**
 * SearchBsrPlayerMonitor - INT flag, default 0.
 *
 * Public gate {@code isEnabled()} returns true iff key "search_bsr_player_monitor" is 1.
 * Caches the int in a field on first hit (sentinel -1 means uncached).
 */
public final class SearchBsrPlayerMonitorFeature {

    public static int cachedValue = -1;

    public static final boolean isEnabled() {
        // Only a non-negative read ends the lookups. A stored value of -1 or lower triggers
        // another read on the next call.
        if (cachedValue < 0) {
            cachedValue = SettingsManager2.getPrimaryProvider()
                    .getInt(31744, /*default*/ 0, "search_bsr_player_monitor", true);
        }
        return cachedValue == 1;
    }
}
