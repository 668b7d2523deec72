/*
 * Reads asset_manager_cache_opt once during class initialization, and enabled stays fixed
 * afterwards.
 */
package app.ui;

public final class AssetManagerCacheFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "asset_manager_cache_opt", true, false);
        enabled = value;
    }
}
