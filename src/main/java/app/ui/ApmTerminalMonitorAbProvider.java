/*
 * Zero-argument function that reads the boolean "apm_terminal_monitor_opt" from SettingsProvider's
 * primary provider, passing true and false after the key, and boxes it with Boolean.valueOf.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ApmTerminalMonitorAbProvider extends LambdaBase implements Function0 {
    public ApmTerminalMonitorAbProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "apm_terminal_monitor_opt", true, false));
    }
}
