/*
 * Returns the cxf_jit_options int setting, boxed as an Integer. When DeviceGate.isDeviceGated() is
 * true, it returns 2 and never calls SettingsManager2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CxfJitOptionsProvider extends LambdaBase implements Function0 {
    public CxfJitOptionsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeviceGate.INSTANCE.getClass();
        boolean isGated = DeviceGate.isDeviceGated();
        if (isGated) {
            return 2;
        }
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        return settings.getInt(31744, 3, 2, "cxf_jit_options", true);
    }
}
