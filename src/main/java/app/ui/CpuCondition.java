/*
 * Dispatch check that passes when CPU usage divided by the core count is below the configured cpu
 * threshold. The shared DispatchStats snapshot and the dispatcher config are read on every call,
 * and the normalized usage is returned with the verdict.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECDispatchResourceCondition;
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECDispatchResourceConditionItem;
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECPreloadDispatchGlobalConfig;

import kotlin.Pair;

public final class CpuCondition implements DispatchCondition {
    @Override
    public String getName() {
        return "cpu";
    }
    /**
     * The core count is read once at construction, and a value below 1 is divided as 1.
     */
    public final int cpuCount = ((Number) TaskScheduler2.getInstance().cpuCoreCount.getValue()).intValue();

    @Override
    public Pair<Boolean, Float> check() {
        CpuSnapshot2 stats = DispatchStats.cpuStats;
        // With no snapshot, usage counts as 0 and passes under any positive threshold. Example:
        // usage 3.2 on 8 cores gives 0.4.
        float normalizedUsage = (stats != null ? (float) stats.usage : 0.0F) / (float) (this.cpuCount < 1 ? 1 : this.cpuCount);
        ECPreloadDispatchGlobalConfig preloadConfig = PreloadDispatcherHolder.getConfig().preloadConfig;
        ECDispatchResourceCondition dispatchResourceCondition = preloadConfig != null ? preloadConfig.dispatchResourceCondition : null;
        ECDispatchResourceConditionItem cpuLimit = dispatchResourceCondition != null ? dispatchResourceCondition.cpu : null;
        // Without a configured cpu item the threshold is 1.0.
        float threshold = cpuLimit != null ? cpuLimit.below : 1.0F;
        boolean pass = normalizedUsage < threshold;
        return new Pair<>(pass, normalizedUsage);
    }
}
