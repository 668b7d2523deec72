/*
 * Calls onInteractAreaInit on every listener still held by FeedInfraTimingSensor for any event it
 * receives, inside a TraceLogger section. Unlike the background consumer, it ignores the event's
 * contents. Unlike the Runnable notifiers, it has no exception filter, so a throwing listener
 * skips the trace end.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor;

import java.lang.ref.WeakReference;

public final class InteractAreaInitConsumer<T> implements Consumer2 {
    public static final InteractAreaInitConsumer instance;

    static {
        instance = new InteractAreaInitConsumer<>();
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("FeedInfraTimingSensor@a0a1.initInteractAreaSubscribe$2");
        FeedInfraTimingSensor.instance.getClass();
        FeedInfraTimingSensor.flushListeners();
        for (WeakReference<FeedTimingCallback> reference : FeedInfraTimingSensor.listeners) {
            // Cleared weak references are skipped.
            FeedTimingCallback iFeedTimingListener = reference.get();
            if (iFeedTimingListener != null) {
                iFeedTimingListener.onInteractAreaInit();
            }
        }
        TraceLogger.end("FeedInfraTimingSensor@a0a1.initInteractAreaSubscribe$2");
    }
}
