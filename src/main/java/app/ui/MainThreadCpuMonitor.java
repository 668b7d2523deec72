/*
 * Samples CPU times and stores the main process's share of the total in
 * MainThreadCpuState.cpuRate. It reposts itself on the main handler after cpuTimeMillis for as
 * long as the running flag is set. In run(), a throwable that ExceptionFilter ignores is
 * swallowed, but it skips the repost, so sampling stops until something restarts it.
 */
package app.ui;

import android.os.Handler;

import java.util.Map;

public final class MainThreadCpuMonitor implements Runnable {
    public static final MainThreadCpuMonitor INSTANCE = new MainThreadCpuMonitor();

    public static void updateMainCpuRate() {
        MainThreadCpuState.monitor.refresh();
        Map<Integer, Long> map = MainThreadCpuState.monitor.stats.cpuTimes;
        if (map != null) {
            Long mainTime = (Long) map.get(MainThreadCpuState.processId);
            if (mainTime != null) {
                long mainTimeValue = mainTime.longValue();
                CpuMonitor2 cpuMonitor2 = MainThreadCpuState.monitor;
                long totalTime = cpuMonitor2.stats.totalTime;
                // A zero total skips the update to avoid dividing by zero, which keeps the
                // previous rate or the initial -1. Example: a main time of 30 over a total of 120
                // gives 0.25.
                if (totalTime > 0) {
                    MainThreadCpuState.cpuRate = ((float) mainTimeValue) / ((float) totalTime);
                }
            }
        }
        // Reschedule itself while monitoring is running
        if (MainThreadCpuState.running.get()) {
            Handler mainHandler = MainHandlerProvider3.getMainHandler();
            MainThreadCpuMonitor mainThreadCpuMonitor = INSTANCE;
            ViewUtils5.postWithDelay(MainThreadCpuState.cpuTimeMillis, mainHandler, mainThreadCpuMonitor);
        }
    }

    @Override
    public final void run() {
        TraceSection.begin("MainThreadCpuMonitor@d0cb.updateMainCpuRate$1");
        try {
            updateMainCpuRate();
            TraceSection.end("MainThreadCpuMonitor@d0cb.updateMainCpuRate$1");
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
            TraceSection.end("MainThreadCpuMonitor@d0cb.updateMainCpuRate$1");
        }
    }
}
