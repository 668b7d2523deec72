/*
 * Unboxes GsonMonitorHolder's value at class initialization, fixing it thereafter.
 */
package app.ui;

/** Reads "KEY_GSON_MONITOR" once. */
public final class GsonMonitorFlag {
    public static final boolean enabled = (Boolean) GsonMonitorHolder.value.getValue();
}
