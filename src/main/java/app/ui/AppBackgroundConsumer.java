/*
 * Forwards app background-switch events to feed timing listeners. Events whose isBackground flag
 * is false are ignored. Background events call onAppBackground on every listener still reachable
 * through FeedInfraTimingSensor's weak references. The work sits between TraceLogger begin and end
 * calls that use the same label.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor;

import java.lang.ref.WeakReference;

public final class AppBackgroundConsumer<T> implements Consumer2 {
    public static final AppBackgroundConsumer instance;

    static {
        instance = new AppBackgroundConsumer<>();
    }

    @Override
    public final void accept(Object t) {
        TraceLogger.begin("FeedInfraTimingSensor@a0a1.initInteractAreaSubscribe$1");
        // The argument must be a BackgroundSwitchEvent; anything else throws ClassCastException
        // after the trace section opened, so end is never reached.
        if (((BackgroundSwitchEvent) t).isBackground) {
            FeedInfraTimingSensor.instance.getClass();
            // flushListeners runs before each pass over the listeners, as in the other notifiers
            // in this package.
            FeedInfraTimingSensor.flushListeners();
            for (WeakReference<FeedTimingCallback> reference : FeedInfraTimingSensor.listeners) {
                FeedTimingCallback iFeedTimingListener = reference.get();
                // Listeners that were already garbage-collected leave a cleared reference, and the
                // loop skips it rather than removing it.
                if (iFeedTimingListener != null) {
                    iFeedTimingListener.onAppBackground();
                }
            }
        }
        TraceLogger.end("FeedInfraTimingSensor@a0a1.initInteractAreaSubscribe$1");
    }
}
