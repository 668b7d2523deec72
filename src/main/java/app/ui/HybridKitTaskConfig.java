/*
 * Keeps the hybrid-kit task defaults, built from two false arguments, and two holders whose
 * factories resolve the bootFinish and subThread flags from settings.
 */
package app.ui;

import com.ss.android.ugc.aweme.settings.HybridKitConfigTaskOptimizationConfigModel;

public final class HybridKitTaskConfig {
    public static final HybridKitConfigTaskOptimizationConfigModel defaultConfig = new HybridKitConfigTaskOptimizationConfigModel(false, false);
    public static final DeferredValue2 bootFinishHolder = LazyFactory2.lazy(new HybridKitBootFinishFactory());
    public static final DeferredValue2 subThreadHolder = LazyFactory2.lazy(new HybridKitSubThreadFactory());

    /**
     * Unboxing is safe because the factory always returns a Boolean.valueOf result.
     */
    public static final boolean isBootFinish() {
        return (Boolean) bootFinishHolder.getValue();
    }
}
