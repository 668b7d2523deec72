/*
 * Shows the model name only when the EP AI upgrade gate is on and the visibility setting is true;
 * the setting is not read when the gate is off.
 */
package app.ui;

public final class FeatureFlags65 {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isModelNameVisible() {
        if (EpAiModelUpgradeGate.isEnabled() && SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_ep_ai_enable_model_name_visible", true, false)) {
            return true;
        }
        return false;
    }
}
