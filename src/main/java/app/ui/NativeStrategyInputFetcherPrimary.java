/*
 * Binds the shared strategy input base to the native strategy config type, passing its three
 * providers straight to the base.
 */
package app.ui;

import com.bytedance.android.livesdk.performancetune.strategy.model.NativeStrategyInputConfig;

public final class NativeStrategyInputFetcherPrimary extends StrategyInputBase<NativeStrategyInputConfig> {
    /**
     * Holds no state of its own; all behavior comes from StrategyInputBase.
     */
    public NativeStrategyInputFetcherPrimary(StrategyParamProvider paramProvider, PerfLoadInfoProvider perfProvider, ValueProvider9 valueProvider) {
        super(paramProvider, perfProvider, valueProvider);
    }
}
