/*
 * Foreground flag, true by default, that ForegroundMonitor samples and compares.
 */
package app.ui;

public final class StateFlag {
    public boolean enabled = true;
}
