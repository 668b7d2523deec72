/*
 * Reacts to a Boolean background signal, where true means the app went to background, but only
 * while the explore page flag is set. Going to background sets a BECOME_INACTIVE leave reason,
 * reports, and marks the monitor as backgrounded. Coming back clears that mark and starts a new
 * tracking session. Outside the explore page, the value is ignored apart from the trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor;

public final class ExploreVVStateConsumer<T> implements Consumer2 {
    public static final ExploreVVStateConsumer INSTANCE = new ExploreVVStateConsumer<>();

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("Explore0VVTrackerMonitor@66b0.<init>$1");
        Boolean isInBackground = (Boolean) o;
        if (Explore0VVTrackerMonitor.isInExplorePage) {
            if (isInBackground.booleanValue()) {
                Explore0VVTrackerMonitor explore0VVTrackerMonitor = Explore0VVTrackerMonitor.INSTANCE;
                explore0VVTrackerMonitor.leaveReason(LeaveReason.BECOME_INACTIVE);
                explore0VVTrackerMonitor.report();
                // isInExplorePage is set back to true after report, so the next foreground value
                // still passes the page check.
                Explore0VVTrackerMonitor.isInExplorePage = true;
                Explore0VVTrackerMonitor.isInBackground = true;
            } else {
                // Unlike the background branch, nothing is reported here; the flag is cleared,
                // then a session starts with the BECOME_INACTIVE reason value.
                Explore0VVTrackerMonitor.isInBackground = false;
                Explore0VVTrackerMonitor explore0VVTrackerMonitor2 = Explore0VVTrackerMonitor.INSTANCE;
                explore0VVTrackerMonitor2.start(StartReason.BECOME_INACTIVE.getValue());
            }
        }
        TraceLogger.end("Explore0VVTrackerMonitor@66b0.<init>$1");
    }
}
