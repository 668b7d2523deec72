/*
 * Reads the boolean setting controll_jsb_settings_to_default, defaulting to true, stores it into
 * the global bridge registry's controllerTimer property and returns the same value.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class JsbSettingsDefaults {
    public static final boolean applyJsbSettingsDefault() {
        SettingsManager.getInstance().getClass();
        boolean boolValue = SettingsManager.getBooleanValue("controll_jsb_settings_to_default", true);
        BridgeRegistry bridgeRegistry = BridgeGlobals.bridgeRegistry;
        bridgeRegistry.controllerTimer.setValue(bridgeRegistry, BridgeRegistry.propertyDescriptors[6], Boolean.valueOf(boolValue));
        return boolValue;
    }
}
