/*
 * Returns the boolean lazy_load_effect_discover from the primary SettingsProvider, defaulting to
 * false.
 */
package app.ui;

public final class LazyLoadEffectDiscover {
    public static final boolean isLazyLoadEffectDiscoverEnabled() {
        return SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "lazy_load_effect_discover", true, false);
    }
}
