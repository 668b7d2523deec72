/*
 * Reads search_auto_player_status_observer_opt into cachedValue on first call, with -1 meaning
 * unread, and reports true only for 1.
 */
package app.ui;

public final class SearchAutoPlayerObserverFlag {
    public static int cachedValue = -1;

    public static final boolean isEnabled() {
        // A negative stored value keeps this check true, so the setting is read again on each call
        // until a non-negative value arrives.
        if (cachedValue < 0) {
            cachedValue = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "search_auto_player_status_observer_opt", true);
        }
        return cachedValue == 1;
    }
}
