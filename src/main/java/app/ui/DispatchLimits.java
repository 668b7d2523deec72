/*
 * Captures dispatch limits from the preload dispatcher config once, at construction. It keeps the
 * resource condition and the per-task-type resources. It picks one CPU and one memory parallel
 * limit according to the device level reported by AddressFeatureGate. An existing instance never
 * sees later config changes. Each field is null when the config, or the part it comes from, is
 * missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECDispatchResourceCondition;
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECDispatchResourceConditionItem;
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECPreloadDispatchGlobalConfig;
import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ECPreloadTaskResource;

import java.util.List;

public final class DispatchLimits {
    public final Integer cpuParallelLimit;
    public final ECDispatchResourceCondition resourceCondition;
    public final List<ECPreloadTaskResource> taskResources;

    public DispatchLimits() {
        ECPreloadDispatchGlobalConfig preloadConfig = PreloadDispatcherHolder.getConfig().preloadConfig;
        this.resourceCondition = preloadConfig != null ? preloadConfig.dispatchResourceCondition : null;
        ECPreloadDispatchGlobalConfig preloadConfig2 = PreloadDispatcherHolder.getConfig().preloadConfig;
        this.taskResources = preloadConfig2 != null ? preloadConfig2.taskTypeResource : null;
        ECDispatchResourceCondition cond = this.resourceCondition;
        ECDispatchResourceConditionItem leveledCondition = cond != null ? cond.cpu : null;
        // Selection order: low-level devices use lowParallelLimit, level 3 uses highParallelLimit,
        // and any other level uses parallelLimit. Example: a non-low device at level 2 gets
        // parallelLimit. The value is null when no cpu item is configured.
        this.cpuParallelLimit = leveledCondition != null ? Integer.valueOf(AddressFeatureGate.isLowLevel() ? leveledCondition.lowParallelLimit : AddressFeatureGate.getLevel() == 3 ? leveledCondition.highParallelLimit : leveledCondition.parallelLimit) : null;
        ECDispatchResourceCondition cond2 = this.resourceCondition;
        ECDispatchResourceConditionItem leveledCondition2 = cond2 != null ? cond2.memory : null;
        // The same level rule applies to the memory item, with a null value when memory is not
        // configured.
        this.memoryParallelLimit = leveledCondition2 != null ? Integer.valueOf(AddressFeatureGate.isLowLevel() ? leveledCondition2.lowParallelLimit : AddressFeatureGate.getLevel() == 3 ? leveledCondition2.highParallelLimit : leveledCondition2.parallelLimit) : null;
    }

    public final Integer memoryParallelLimit;

}
