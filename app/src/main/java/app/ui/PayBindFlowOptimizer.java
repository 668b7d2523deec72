package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

// Gates the optimized pay-and-bind flow via 'ttls_pay_and_bind_flow_opt_settings' feature flag.
public final class PayBindFlowOptimizer {

    /**
     * The setting is read on every call rather than cached, and it is false when unset.
     */
    public static final boolean isPayAndBindFlowOptEnabled() {
        return SettingsManager.getInstance().getBooleanValue(
                "ttls_pay_and_bind_flow_opt_settings", false);
    }
}
