/*
 * Returns the long creative_tools_mdp_api_cache_ttl, falling back to 300 when unset.
 */
package app.ui;

public final class MdpApiCacheTtl {
    public static final long getMdpApiCacheTtl() {
        return SettingsProvider.getPrimaryProvider().getLongValue(31744, 300L, "creative_tools_mdp_api_cache_ttl", true);
    }
}
