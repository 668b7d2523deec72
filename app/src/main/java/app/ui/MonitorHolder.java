/*
 * Holds one static PlayerMonitorHolder, created at class initialisation and shared by every
 * caller.
 */
package app.ui;

public final class MonitorHolder {
    public static final PlayerMonitorHolder monitorHolder = new PlayerMonitorHolder();
}
