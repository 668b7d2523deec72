/*
 * Lazily reads and caches the search player state setting; only the exact value 1 turns it on, so
 * a stored 2 reads as off.
 */
package app.ui;

public final class SearchPlayerStateOpt {

    public static int cachedValue = -1;

    public static final boolean isStateOptEnabled() {
        if (cachedValue < 0) {
            cachedValue = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_player_state_opt", true);
        }
        return cachedValue == 1;
    }
}
