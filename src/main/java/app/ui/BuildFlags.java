/*
 * Snapshot of the host single-activity flag, copied once at class load.
 */
package app.ui;

public final class BuildFlags {
    public static final boolean enabled;

    static {
        enabled = HostSingleActivityFlag.hostSingleActivityEnabled;
    }
}
