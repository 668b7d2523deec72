/*
 * Lambda that reads the FCP monitor switch for FcpMonitorHolder, passing false as the last
 * argument and returning false if the read throws.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FcpMonitorEnabledProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        try {
            ISettingsManager manager = SettingsManager2.getPrimaryProvider();
            boolean value = manager.getBoolean(
                    31744,
                    "fcp_monitor_enable",
                    true,
                    false
            );
            // The boolean is boxed because invoke returns Object.
            return value;
        } catch (Exception e) {
            return false;
        }
    }

    public FcpMonitorEnabledProvider() {
        super(0);
    }
}
