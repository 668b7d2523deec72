/*
 * True only when the enable_nle_model_check setting is true and the cached flag is also true; the
 * cached flag is read only when the setting is on.
 */
package app.ui;

public final class NleModelFlagKt {
    public static final boolean isNleModelCheckEnabled() {
        return SettingsManager.getPrimaryProvider()
                        .getBoolean(31744, "enable_nle_model_check", true, true)
                && ((Boolean) ConstantHolder.cachedValue.getValue());
    }
}
