/*
 * Keeps one shared all-default timing event, built through the int constructor.
 */
package app.ui;

public final class ColdBootSafMonitorHolder {
    public static final ColdBootSafMonitorEvent defaultEvent = new ColdBootSafMonitorEvent(0);
}
