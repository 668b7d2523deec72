/*
 * Holds landscape_feed_load_more_cache as a boolean that is read once at class initialization.
 */
package app.ui;

public final class LandscapeFeedLoadMoreCache {

    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "landscape_feed_load_more_cache", true, false);
}
