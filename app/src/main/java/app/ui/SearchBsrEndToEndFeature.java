package app.ui;

/**
 * SearchBsrEndToEnd - INT flag, default 0.
 *
 * Public gate {@code isEnabled()} returns true iff key "search_bsr_end_to_end" is 1.
 * Caches the int in a field on first hit (sentinel -1 means uncached).
 */
public final class SearchBsrEndToEndFeature {

    public static int cachedValue = -1;

    public static final boolean isEnabled() {
        // A negative setting value is stored but stays below zero, so the read repeats on every
        // call.
        if (cachedValue < 0) {
            cachedValue = SettingsManager2.getPrimaryProvider()
                    .getInt(31744, /*default*/ 0, "search_bsr_end_to_end", true);
        }
        return cachedValue == 1;
    }
}
