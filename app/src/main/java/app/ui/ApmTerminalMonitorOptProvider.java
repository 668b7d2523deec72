package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class ApmTerminalMonitorOptProvider extends LambdaBase implements Function0 {
    public ApmTerminalMonitorOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Cold-boot copy of apm_terminal_monitor_opt; false when the key is missing.
        return Keva.getRepo("ab_repo_cold_boot").getBoolean("apm_terminal_monitor_opt", false);
    }
}
