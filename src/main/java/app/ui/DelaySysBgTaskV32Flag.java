/*
 * Reads optimize_delay_sys_opt_bg_task_v3_2 once, when the class initializes, into enabled.
 */
package app.ui;

public final class DelaySysBgTaskV32Flag {
    public static final boolean enabled =
        SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_delay_sys_opt_bg_task_v3_2", true, false);
}
