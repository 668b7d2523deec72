/*
 * Gives the shared StuckReportKeys set for the prefix last, producing keys such as
 * last_stuck_duration and last_stuck_nodes.
 */
package app.ui;

public final class LastStuckReportKeys extends StuckReportKeys {
    public static final LastStuckReportKeys INSTANCE;

    static {
        LastStuckReportKeys lastStuckReportKeys = new LastStuckReportKeys();
        INSTANCE = lastStuckReportKeys;
    }

    public LastStuckReportKeys() {
        super("last");
    }
}
