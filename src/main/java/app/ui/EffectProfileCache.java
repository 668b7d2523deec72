/*
 * Returns the boolean is_effect_profile_cache_enabled from the primary SettingsProvider, false by
 * default.
 */
package app.ui;

public final class EffectProfileCache {
    public static final boolean isEffectProfileCacheEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "is_effect_profile_cache_enabled", true, false);
    }
}
