/*
 * Reads search_result_id_empty_fix into cachedValue on first call, with -1 meaning unread; a
 * stored 2 is kept and gives false.
 */
package app.ui;

public final class SearchResultIdEmptyFixFlag {
    public static int cachedValue = -1;

    public static final boolean isEnabled() {
        if (cachedValue < 0) {
            cachedValue = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "search_result_id_empty_fix", true);
        }
        return cachedValue == 1;
    }
}
