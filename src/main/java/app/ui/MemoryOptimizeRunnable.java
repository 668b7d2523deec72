/*
 * Runs a series of memory setup steps: pressure initialization, background-kill monitoring, a
 * support-store reset, the profiler start and kill marking. Each step has its own try block, so a
 * failure in one does not skip the ones after it.
 */
package app.ui;

import com.bytedance.apm.core.ActivityLifeObserver;
import com.ss.android.ugc.aweme.memory.task.MemoryOptimizeTask;

public final class MemoryOptimizeRunnable implements Runnable {
    public final MemoryOptimizeTask task;

    public MemoryOptimizeRunnable(MemoryOptimizeTask task) {
        this.task = task;
    }

    public final void runOptimizations() {
        try {
            PressureInitializer.initMemoryPressure();
        } catch (Throwable ignored) {
        }

        try {
            if (((Boolean) BgKillConfig.enabledFlag.getValue()).booleanValue()) {
                // If the app is already in the background when setup runs, monitoring starts at
                // once; the consumer added below handles later switches.
                if (!ActivityLifeObserver.getInstance().isForeground()) {
                    MemoryKillMonitor.start();
                }
                // Registers the consumer that starts or cancels the kill monitor on each later
                // background or foreground switch.
                ActivityStack2.getDefault().getStack().addConsumer(BgKillConsumer.INSTANCE);
            }
        } catch (Throwable ignored) {
        }

        try {
            SupportStore.reset();
        } catch (Throwable ignored) {
        }

        try {
            MemoryOptimizeTask.startProfiler();
        } catch (Throwable ignored) {
        }

        try {
            KillMarkTask.markKill();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void run() {
        TraceSection.begin("MemoryOptimizeTask@4ed3.run$3");
        try {
            runOptimizations();
        } catch (Throwable t) {
            // Throwables that the filter does not mark as ignorable are rethrown to the caller.
            if (!ExceptionFilter.shouldIgnore(t)) throw t;
        }
        TraceSection.end("MemoryOptimizeTask@4ed3.run$3");
    }
}
