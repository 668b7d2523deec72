/*
 * Mutable slot for one MonitorLogger, null until something assigns it.
 */
package app.ui;

public final class PlayerMonitorHolder {
    public MonitorLogger reporter;
}
