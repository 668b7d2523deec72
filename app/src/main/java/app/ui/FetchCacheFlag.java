/*
 * Reads an integer setting once, when the class loads, into a static mode value that callers can
 * read without querying settings again.
 */
package app.ui;

public final class FetchCacheFlag {
    public static final int mode;
    public static final FetchCacheFlag INSTANCE = new FetchCacheFlag();

    static {
        mode = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "search_lynx_fetch_cache_same_activity", true);
    }
}
