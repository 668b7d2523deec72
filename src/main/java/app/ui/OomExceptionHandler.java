/*
 * Uncaught-exception handler that may trigger a heap dump on OutOfMemoryError and then always
 * forwards to the previously installed handler. It unwraps the throwable to its root cause. A dump
 * needs an OOM root cause, a registered MemoryDumpListener, and at least one enabling config.
 * Unless the message starts with "Failed to allocate", heap usage must also reach a positive
 * threshold. A timestamp shared under a lock throttles repeat dumps. The labelled block lets every
 * rejecting check jump straight to forwarding.
 */
package app.ui;

import android.os.SystemClock;

public final class OomExceptionHandler implements Thread.UncaughtExceptionHandler {

    public static Thread.UncaughtExceptionHandler previousHandler;
    public static final Object lock = new Object();
    public static volatile long lastDumpTime = 0;

    @Override  // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread t, Throwable e) {
        Throwable cause;
        Throwable cause2 = e;
        // Follows getCause until it returns null. For example, a RuntimeException wrapping an
        // OutOfMemoryError leaves cause set to the OutOfMemoryError.
        while (true) {
            cause = cause2;
            if (cause.getCause() == null) {
                break;
            }
            cause2 = cause.getCause();
        }
        dump:
        {
            if (cause instanceof OutOfMemoryError) {
                MemoryDumpListener current = JobRunningState.current;
                // Needs a listener plus any one of: the dump gate is on, the float config is
                // negative or NaN (not >= 0), or the flag config is on.
                if (current != null && ((Boolean) HitDumpHprofGate.hitDumpHprof.getValue()
                        || !(((Number) MemoryConfig.floatConfig.getValue()).floatValue() >= 0.0F)
                        || (Boolean) MemoryConfig.flagConfig.getValue())) {
                    // Unless the allocation itself failed, dump only when heap usage reaches the configured ratio
                    if (cause.getMessage() == null || !cause.getMessage().startsWith("Failed to allocate")) {
                        try {
                            // Rechecks the listener because it may have been cleared since the
                            // outer check.
                            if (JobRunningState.current == null) {
                                break dump;
                            }
                            double memThreshold = ((Number) MemoryThresholdHolder.lazyValue.getValue()).doubleValue();
                            // A zero, negative or NaN threshold disables the usage-based dump.
                            if (!(memThreshold > 0.0d)) {
                                break dump;
                            }
                            Runtime runtime = Runtime.getRuntime();
                            // Used over max heap. For example, 450 MB used of 512 MB gives about
                            // 0.88, which passes a threshold of 0.85; 400 MB gives about 0.78 and
                            // skips.
                            if (!((double) (runtime.totalMemory() - runtime.freeMemory()) / runtime.maxMemory()
                                    >= memThreshold)) {
                                break dump;
                            }
                        } catch (Throwable th) {
                            // Any error while reading the config or memory figures cancels the
                            // dump instead of masking the original crash.
                            break dump;
                        }
                    }
                    // At most one dump per hour; a repeated OOM within that hour skips the dump
                    synchronized (lock) {
                        // The first dump only records the current uptime. Later calls compare
                        // against it, and 3600000 ms is one hour.
                        if (lastDumpTime <= 0) {
                            lastDumpTime = SystemClock.uptimeMillis();
                        } else if (SystemClock.uptimeMillis() - lastDumpTime <= 3600000) {
                            break dump;
                        }
                    }
                    DumpRunner.run(new DumpConfig(false, 0), false, null);
                }
            }
        }
        // Receives the original throwable, not the unwrapped cause, whether or not a dump ran. If
        // this is null, the exception goes no further.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = previousHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(t, e);
        }
    }
}
