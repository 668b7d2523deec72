/*
 * Turns the milo_sdk_switch_global integer into a Boolean: only the value 1 maps to true, so 0, 2
 * or anything else gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MiloSdkSwitchProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public MiloSdkSwitchProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().intValue(31744, 1, 2, "milo_sdk_switch_global", true) == 1);
    }
}
