/*
 * Runnable that applies a CPU perf lock during initialization. When the lazily loaded framework
 * params are enabled, it boosts through the framework perf lock, either immediately with a result
 * report or later through a delayed task when a delay is configured. Otherwise it falls back to
 * the cold boot holder's boost of 50_000, gated by the holder's level and a matching flag. run
 * wraps this in trace markers and rethrows failures that are not ignorable.
 */
package app.ui;

import android.content.Context;

import com.bytedance.sysoptimizer.perflock.PerfLockBooster;
import com.ss.android.ugc.aweme.experiment.anr.FrameworkPerfLockParams;

/**
 * PerfLock init task: applies the framework perf lock, now or after a delay,
 * or falls back to the level-based boost.
 */
public final class PerfLockInitTask implements Runnable {

    public final Context context;

    public PerfLockInitTask(Context appContext) {
        context = appContext;
    }

    public final void boostPerfLock() {
        FrameworkPerfLockParams params =
                (FrameworkPerfLockParams) PerfLockParamsHolder.perfLockParams.getValue();

        if (params != null && params.getEnable()) {
            long delay = BoostCpuOptConfig.delay;
            // A delay of -1 means apply now; any other value, including 0, schedules
            // PerfLockDelayTask with the same params instead.
            if (delay != -1L) {
                DelayedExecutor.schedule(Long.valueOf(delay), new PerfLockDelayTask(context, params));
                return;
            }
            boolean result = PerfLockBooster.boostByFrameworkPerfLock(
                    context,
                    params.getType(),
                    params.getPerflockParmaString(),
                    params.getTimeout()
            );
            OptimizerHelper.reportPerflockEvent(
                    params.getType(),
                    params.getPerflockParmaString(),
                    result
            );
            return;
        }

        CacheHolder3 holder = ColdBootSingletonHolder.instance;
        int level = holder.level;
        // Level 2 boosts only when the MTK config's mask has the value 2 set, and level 3 only
        // when DeviceFlagHolder.enabled is true; any other level does nothing.
        if (level == 2) {
            if (PerflockMtkConfig.enableCpuBoost) {
                holder.boost(50_000, null);
            }
        } else if (level == 3) {
            if (DeviceFlagHolder.enabled) {
                holder.boost(50_000, null);
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("OptimizerHelper@3f44.initPerflock$2");
        try {
            this.boostPerfLock();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }

        // When a non-ignorable throwable is rethrown, execution leaves before this end marker.
        TraceLogger.end("OptimizerHelper@3f44.initPerflock$2");
    }
}
