/*
 * Gives the shared StuckReportKeys set for the prefix longest, producing keys such as
 * longest_stuck_nodes and longest_stuck_progress.
 */
package app.ui;

public final class LongestStuckReportKeys extends StuckReportKeys {
    public static final LongestStuckReportKeys INSTANCE;

    static {
        LongestStuckReportKeys longestStuckReportKeys = new LongestStuckReportKeys();
        INSTANCE = longestStuckReportKeys;
    }

    public LongestStuckReportKeys() {
        super("longest");
    }
}
