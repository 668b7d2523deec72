/*
 * Zero-argument function that reads the boolean "apm_terminal_monitor_opt" from the
 * "ab_repo_cold_boot" Keva repository, falling back to false, and returns it as a Boolean.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApmTerminalMonitorOptProvider extends Lambda implements Function0 {
    public ApmTerminalMonitorOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getBoolean("apm_terminal_monitor_opt", false);
    }
}
