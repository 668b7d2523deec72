/*
 * Reads the smart_config_center_switch setting from SettingsManager2 whenever invoke runs;
 * SmartConfigCenterSwitchHolder caches the result in a lazy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmartConfigCenterSwitchFlag extends Lambda implements Function0 {
    public SmartConfigCenterSwitchFlag() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsManager2.getInstance().getBooleanSetting(31744, 2, "smart_config_center_switch", true, false);
    }
}
