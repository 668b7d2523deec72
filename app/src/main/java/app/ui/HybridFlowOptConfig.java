/*
 * Reads the boolean setting pipo_checkout_hybrid_flow_opt through SettingsManager, with false as
 * the default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class HybridFlowOptConfig {
    public static final boolean isHybridFlowOptEnabled() {
        SettingsManager.LIZLLL();
        return SettingsManager.LIZ("pipo_checkout_hybrid_flow_opt", false);
    }
}
