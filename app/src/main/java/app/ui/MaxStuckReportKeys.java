/*
 * Gives the shared StuckReportKeys set for the prefix max, but overrides both getters to return
 * max_poll_progress and max_poll_progress_duration instead of the max_stuck_ keys built by the
 * base constructor. The nodesKey and netKey fields still hold max_stuck_nodes and max_stuck_net.
 */
package app.ui;

public final class MaxStuckReportKeys extends StuckReportKeys {
    public static final MaxStuckReportKeys INSTANCE;
    public static final String MAX_POLL_PROGRESS_KEY;
    public static final String MAX_POLL_DURATION_KEY;

    static {
        MaxStuckReportKeys maxStuckReportKeys = new MaxStuckReportKeys();
        INSTANCE = maxStuckReportKeys;
        MAX_POLL_PROGRESS_KEY = "max_poll_progress";
        MAX_POLL_DURATION_KEY = "max_poll_progress_duration";
    }

    public MaxStuckReportKeys() {
        super("max");
    }

    @Override // X.StuckReportKeys
    public final String getDurationKey() {
        return MAX_POLL_DURATION_KEY;
    }

    @Override // X.StuckReportKeys
    public final String getProgressKey() {
        return MAX_POLL_PROGRESS_KEY;
    }
}
