/*
 * True for any nonzero integer is_mobile_effect_creation_safety_threshold_enabled, not only 1;
 * unset reads 0, giving false.
 */
package app.ui;

public final class MobileEffectSafetyThreshold {
    public static final boolean isMobileEffectSafetyThresholdEnabled() {
        return SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "is_mobile_effect_creation_safety_threshold_enabled", true) != 0;
    }
}
