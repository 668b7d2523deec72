/*
 * Lazily reads and caches the search player surface-view setting and treats it as a bit field.
 */
package app.ui;

public final class SearchPlayerSurfaceOpt {

    public static int cachedValue = -1;


    public static final int getSurfaceViewValue() {
        if (cachedValue < 0) {
            cachedValue = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_player_surface_view", true);
        }
        return cachedValue;
    }

    public static final boolean isSurfaceViewEnabled() {
        // Only the lowest bit counts: a stored 3 turns surface views on, a stored 2 does not.
        return (getSurfaceViewValue() & 1) == 1;
    }
}
