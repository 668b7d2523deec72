/*
 * Gives the shared StuckReportKeys set for the prefix first, producing keys such as
 * first_stuck_progress and first_stuck_net.
 */
package app.ui;

public final class FirstStuckReportKeys extends StuckReportKeys {
    public static final FirstStuckReportKeys INSTANCE;

    static {
        FirstStuckReportKeys firstStuckReportKeys = new FirstStuckReportKeys();
        INSTANCE = firstStuckReportKeys;
    }

    public FirstStuckReportKeys() {
        super("first");
    }
}
