/*
 * Exposes two switches for the same "apm_terminal_monitor_opt" key as LazyValue fields: one read
 * from the "ab_repo_cold_boot" Keva repository, one from SettingsProvider. Each getter casts and
 * unboxes the stored Boolean.
 */
package app.ui;

public final class ApmMonitorOpts {
    public static final LazyValue apmTerminalMonitorOptLazy = LazyFactory.create(new ApmTerminalMonitorOptProvider());
    public static final LazyValue apmTerminalMonitorAbLazy = LazyFactory.create(new ApmTerminalMonitorAbProvider());

    public static final boolean isApmTerminalMonitorOpt() {
        return ((Boolean)apmTerminalMonitorOptLazy.getValue()).booleanValue();
    }

    public static final boolean isApmTerminalMonitorAb() {
        return ((Boolean)apmTerminalMonitorAbLazy.getValue()).booleanValue();
    }
}
