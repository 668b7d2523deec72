/*
 * Same holder read as GsonMonitorFlag, captured at this class's initialization.
 */
package app.ui;

public final class GsonMonitorSecondaryFlag {
    public static final boolean enabled = (Boolean) GsonMonitorHolder.value.getValue();
}
