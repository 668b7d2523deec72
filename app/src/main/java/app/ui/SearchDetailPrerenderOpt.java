/*
 * Caches the search-detail prerender setting read from SettingsManager2; any positive value turns
 * prerendering on.
 */
package app.ui;

public final class SearchDetailPrerenderOpt {


    public static int cachedValue = -1;


    public static final int getPrerenderValue() {
        // A negative value means the setting is unread; a cached 0 is also reused without asking
        // the provider again.
        if (cachedValue >= 0) {
            return cachedValue;
        }
        cachedValue = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_detail_player_prerender_opt", true);
        return cachedValue;
    }

    public static final boolean isPrerenderEnabled() {
        return getPrerenderValue() > 0;
    }
}
