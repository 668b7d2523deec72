/*
 * A Runnable that passes ENTRY_MAINPAGE_RESUMED to onMainPageResumed on every live
 * FeedInfraTimingSensor listener, inside a TraceLogger section. TabChangeConsumer posts the shared
 * instance on the sensor's handler 16 ms later. It removes any pending post first, so rapid tab
 * events collapse into one notification.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.monitor.infra.FeedInfraTimingSensor;

import java.lang.ref.WeakReference;

public final class MainPageResumedNotifier implements Runnable {
    public static final MainPageResumedNotifier instance = new MainPageResumedNotifier();

    @Override
    public final void run() {
        TraceLogger.begin("FeedInfraTimingSensor@a0a1.initTab$notifyOnMainPageResumed$1");
        try {
            FeedInfraTimingSensor.instance.getClass();
            FeedInfraTimingSensor.flushListeners();
            for (WeakReference<FeedTimingCallback> reference : FeedInfraTimingSensor.listeners) {
                FeedTimingCallback iFeedTimingListener = reference.get();
                if (iFeedTimingListener != null) {
                    iFeedTimingListener.onMainPageResumed(EntryType3.ENTRY_MAINPAGE_RESUMED);
                }
            }
        } catch (Throwable th) {
            // As in the bottom-tab notifier, an ignored throwable cuts the loop short but lets the
            // trace end run; any other throwable propagates.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedInfraTimingSensor@a0a1.initTab$notifyOnMainPageResumed$1");
    }
}
