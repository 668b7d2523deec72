/*
 * Runnable singleton that marks the shared performance manager as not an anchor and then
 * initialises it, inside a trace section. Recoverable throwables are swallowed; any other
 * throwable is rethrown.
 */
package app.ui;

import com.bytedance.android.livesdk.log.monitor.IPerformanceManager;

public final class LivePerformanceInitTask implements Runnable {
    public static final LivePerformanceInitTask INSTANCE = new LivePerformanceInitTask();

    @Override
    public final void run() {
        TraceSection.begin("BottomTabOptimizer@ab6d.initLivePerformanceManager$1");
        try {
            IPerformanceManager manager = PerformanceManagerHolder.manager;
            // The anchor flag is set before init is called.
            manager.setIsAnchor(false);
            manager.init();
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th)) {
                throw th;
            }
        }
        TraceSection.end("BottomTabOptimizer@ab6d.initLivePerformanceManager$1");
    }
}
