/*
 * Produces message-list timing trackers, either a real tracker bound to the stored reporter or a
 * shared listener that ignores every call.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.perf.fmp.IMMessageListFMPTrackerImpl;

public final class FmpTrackerFactory implements FmpTrackerFactoryBase {
    public final MetricsReporter context;

    public FmpTrackerFactory(MetricsReporter reporter) {
        this.context = reporter;
    }

    @Override
    public final Object createTracker() {
        // Each call builds a new tracker that shares the one reporter passed in at construction.
        return new IMMessageListFMPTrackerImpl(this.context);
    }

    @Override
    public final Object createNoopTracker() {
        return NoopMonitorListener.INSTANCE;
    }
}
