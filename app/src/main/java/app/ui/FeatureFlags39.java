/*
 * Exposes one boolean settings lookup for the global-effect feature.
 */
package app.ui;

public final class FeatureFlags39 {

    public static final boolean isGlobalEffectEnabled() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "nle_enable_global_effect", true, false);
    }
}
