/*
 * Runnable that bumps the monitor's shared checkCount and stops the speed-mode service, wrapped in
 * trace begin and end markers. Throwables that ExceptionFilter says to swallow are dropped; any
 * other is rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.monitor.AppStateMonitorImpl;
import com.ss.android.ugc.aweme.net.mutli.network.SpeedModeServiceImpl;

public final class AppStateCheckTask implements Runnable {
    public final AppStateMonitorImpl monitor;

    public AppStateCheckTask(AppStateMonitorImpl monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AppStateMonitorImpl@6c32.runnable$1");
        try {
            // Counts the checks and stops speed mode once at least one has run.
            AppStateMonitorImpl appStateMonitorImpl = this.monitor;
            AppStateMonitorImpl appStateMonitorImpl2 = this.monitor;
            appStateMonitorImpl.checkCount = appStateMonitorImpl2.checkCount + 1;
            if (appStateMonitorImpl2.checkCount >= 1) {
                SpeedModeServiceImpl.getInstance().stop();
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("AppStateMonitorImpl@6c32.runnable$1");
    }
}
