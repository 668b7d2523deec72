/*
 * A Runnable that passes ENTRY_BOTTOM_TAB_CHANGE_COMPLETE to onBottomTabComplete on every live
 * FeedInfraTimingSensor listener. It runs inside a TraceLogger section. A throwable raised in the
 * loop goes to ExceptionFilter, which decides whether it is swallowed or propagated.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor;

import java.lang.ref.WeakReference;

public final class BottomTabChangeNotifier implements Runnable {
    public static final BottomTabChangeNotifier instance = new BottomTabChangeNotifier();

    @Override
    public final void run() {
        TraceLogger.begin("FeedInfraTimingSensor@a0a1.attachBottomTab$1$onTabChanged$onBottomTabChangeComplete$1");
        try {
            FeedInfraTimingSensor.instance.getClass();
            FeedInfraTimingSensor.flushListeners();
            for (WeakReference<FeedTimingCallback> reference : FeedInfraTimingSensor.listeners) {
                FeedTimingCallback iFeedTimingListener = reference.get();
                if (iFeedTimingListener != null) {
                    iFeedTimingListener.onBottomTabComplete(EntryType3.ENTRY_BOTTOM_TAB_CHANGE_COMPLETE);
                }
            }
        } catch (Throwable th) {
            // An ignored throwable ends the loop early, so listeners after the failing one miss
            // this notification, but TraceLogger.end still runs. Any other throwable propagates
            // and skips the trace end.
            if (!ExceptionFilter.shouldIgnore(th)) {
                // Rethrowing a Throwable compiles because the try body throws no checked
                // exceptions.
                throw th;
            }
        }
        TraceLogger.end("FeedInfraTimingSensor@a0a1.attachBottomTab$1$onTabChanged$onBottomTabChangeComplete$1");
    }
}
