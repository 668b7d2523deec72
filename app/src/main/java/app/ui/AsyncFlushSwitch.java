/*
 * Interface constant read once from settings when the interface is first initialized.
 */
package app.ui;

public interface AsyncFlushSwitch {
    boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "applog_stop_flush_async", true, false);
}
