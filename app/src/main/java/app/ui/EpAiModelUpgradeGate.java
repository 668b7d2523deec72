/*
 * Reports whether the studio_ep_ai_enable_model_upgrade flag is on in the primary settings
 * provider.
 */
package app.ui;

public final class EpAiModelUpgradeGate {
    public static final boolean isEnabled() {
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_ep_ai_enable_model_upgrade", true, false);
    }
}
