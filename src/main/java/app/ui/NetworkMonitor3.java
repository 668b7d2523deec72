/*
 * Process-wide traffic monitor held entirely in static fields. acquire raises a reference count
 * and, the first time, starts a timer that runs a monitor task immediately and then every 1000 ms.
 * The threshold checks compare received or sent byte counts against a fixed limit on OS level 11
 * or below. On higher levels they compare against a fraction of the recorded maximum.
 * resetStartValues puts the start and current counters back to -1.
 */
package app.ui;

import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer;

public final class NetworkMonitor3 {
    public static PthreadTimer timer;
    public static int refCount;
    public static final NetworkMonitor3 INSTANCE = new NetworkMonitor3();
    public static long startTx = -1L;
    public static long txBytes = -1L;
    public static long maxTxBytes;
    public static long startRx = -1L;
    public static long rxBytes = -1L;
    public static long maxRxBytes;
    public static float thresholdRatio = 0.9f;
    public static int osLevel;
    public static boolean timerStarted;

    public final void acquire() {
        int count;
        // The count is raised before the timer check on every call, so each acquire counts even
        // when the timer already runs.
        refCount = count = refCount + 1;
        if (count > 0) {
            synchronized (this) {
                // timerStarted is read and set inside the lock, so at most one timer is created
                // through this path.
                boolean started = timerStarted;
                if (started) {
                    return;
                }
                MonitorTimerTask monitorTimerTask = new MonitorTimerTask(1);
                timer = new PthreadTimer("etworkMonitor");
                timer.schedule(monitorTimerTask, 0L, 1000L);
                timerStarted = true;
                return;
            }
        }
    }

    public final synchronized boolean isRxAboveThreshold() {
        int level = osLevel;
        // true ^ x negates x, so on level 11 or below the result is rxBytes >= 2097152. A value of
        // -1 left by a reset gives false.
        if (level <= 11) {
            return true ^ rxBytes < 2097152;
        }
        float ratio = thresholdRatio;
        // The threshold is the ratio of the maximum, but never below 102400. With maxRxBytes
        // 1000000 and ratio 0.9 it is 900000; with maxRxBytes 50000 it is 102400.
        return (float)rxBytes >= Math.max(ratio * (float)maxRxBytes, 102400.0f);
    }

    public final synchronized boolean isTxAboveThreshold() {
        int level = osLevel;
        if (level <= 11) {
            return true ^ txBytes < 1048576;
        }
        float ratio = thresholdRatio;
        return (float)txBytes >= Math.max(ratio * (float)maxTxBytes, 102400.0f);
    }

    /**
     * The maxima and thresholdRatio are not touched, so later checks still compare against the old
     * maxima.
     */
    public final synchronized void resetStartValues() {
        startRx = -1L;
        startTx = -1L;
        txBytes = -1L;
        rxBytes = -1L;
    }
}
