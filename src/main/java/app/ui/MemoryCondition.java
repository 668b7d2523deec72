/*
 * Memory dispatch check that computes a ratio from the shared memory snapshot and passes when it
 * is below the configured memory threshold. The snapshot and the config are read on each call, and
 * the ratio is returned with the verdict.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECDispatchResourceCondition;
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECDispatchResourceConditionItem;
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECPreloadDispatchGlobalConfig;

import kotlin.Pair;

public final class MemoryCondition implements DispatchCondition {
    @Override
    public String getName() {
        return "memory";
    }

    @Override
    public Pair<Boolean, Float> check() {
        MemInfo memoryStats = DispatchStats.memStats;
        // With no snapshot, used 0 and total 1 give a ratio of 1.0, which fails the default
        // threshold of 1.0.
        long usedMem = memoryStats != null ? memoryStats.usedMemory : 0L;
        long totalMem = memoryStats != null ? memoryStats.totalMemory : 1L;
        ECPreloadDispatchGlobalConfig preloadConfig = PreloadDispatcherHolder.getConfig().preloadConfig;
        ECDispatchResourceCondition dispatchResourceCondition = preloadConfig != null ? preloadConfig.dispatchResourceCondition : null;
        ECDispatchResourceConditionItem memoryLimit = dispatchResourceCondition != null ? dispatchResourceCondition.memory : null;
        float threshold = memoryLimit != null ? memoryLimit.below : 1.0F;

        // The denominator is used plus total, floored at 1 so it is never zero. Example: used 2
        // and total 6 give 1 - 2/8 = 0.75.
        float freeRatio = 1.0f - ((float) usedMem / (float) (usedMem + totalMem >= 1L ? (usedMem + totalMem) : 1L));
        boolean pass = freeRatio < threshold;

        return new Pair<>(pass, freeRatio);
    }
}
