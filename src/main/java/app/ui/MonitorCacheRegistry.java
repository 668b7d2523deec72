/*
 * Measures CPU use per named event between start and stop and keeps the last rounded value for
 * each event. Three concurrent maps keyed by event share the state: a running flag, a cached
 * CpuSampler and the last value. The flag turns true on start and false on stop, and only the stop
 * that flips it records a value. Every entry point returns early while ConfigSwitch is off.
 */
package app.ui;

import Y.ReportRunnable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MonitorCacheRegistry {
    public static final ConcurrentHashMap<String, CpuSampler> sessionCache = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, AtomicBoolean> runningFlags = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Double> lastValues = new ConcurrentHashMap<>();

    public static void reportAsync(String tab, Map stats, Map dims) {
        if (!(Boolean) ConfigSwitch.enabled.getValue()) {
            return;
        }
        // Reporting is handed to the executor instead of running on the caller's thread.
        ExecutorProvider.getExecutor().execute(new ReportRunnable(stats, tab, dims, 2));
    }

    public static void start(String event) {
        if (!(Boolean) ConfigSwitch.enabled.getValue()) {
            return;
        }
        AtomicBoolean flag = runningFlags.get(event);
        // get followed by putIfAbsent keeps one flag per event under races, and the losing thread
        // adopts the flag that was stored first.
        if (flag == null) {
            flag = new AtomicBoolean(false);
            AtomicBoolean existingFlag = runningFlags.putIfAbsent(event, flag);
            if (existingFlag != null) {
                flag = existingFlag;
            }
        }
        // Only the first start after a stop samples, and repeated starts are ignored.
        if (flag.compareAndSet(false, true)) {
            CpuSampler monitor = sessionCache.get(event);
            if (monitor == null) {
                monitor = new CpuSampler(false, null, false, 31);
                CpuSampler existingMonitor = sessionCache.putIfAbsent(event, monitor);
                if (existingMonitor != null) {
                    monitor = existingMonitor;
                }
            }
            monitor.collect();
        }
    }

    public static void stop(String event) {
        if (!(Boolean) ConfigSwitch.enabled.getValue()) {
            return;
        }
        AtomicBoolean flag = runningFlags.get(event);
        if (flag == null) {
            flag = new AtomicBoolean(false);
            AtomicBoolean existingFlag = runningFlags.putIfAbsent(event, flag);
            if (existingFlag != null) {
                flag = existingFlag;
            }
        }
        // The sampler is fetched or created even when no start is running, so a stop without a
        // start still caches a sampler.
        CpuSampler monitor = sessionCache.get(event);
        if (monitor == null) {
            monitor = new CpuSampler(false, null, false, 31);
            CpuSampler existingMonitor = sessionCache.putIfAbsent(event, monitor);
            if (existingMonitor != null) {
                monitor = existingMonitor;
            }
        }
        // A stop with no running start collects nothing and leaves the previous value in place.
        if (flag.compareAndSet(true, false)) {
            monitor.collect();
            // The value is stored after rounding. For example, 0.45678 becomes 0.457, and values
            // above 1 are stored as -1.0.
            lastValues.put(event, PercentRounder.roundPercent(monitor.state.value));
        }
    }
}
