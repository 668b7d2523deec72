/*
 * Holds the handlers for two native strategies, each created lazily with synchronized
 * initialization from the same three providers. StrategyRunner2.runNative reads each handler's
 * value before it builds a result for the matching key.
 */
package app.ui

import com.bytedance.android.livesdk.performancetune.strategy.model.NativeStrategyInputConfig

class NativeStrategyHolder(
    paramProvider: StrategyParamProvider,
    perfLoadInfoProvider: PerfLoadInfoProvider,
    valueProvider: ValueProvider9
) : StrategyInputBase<NativeStrategyInputConfig>(paramProvider, perfLoadInfoProvider, valueProvider) {
    val progressiveDowngradeHandler =
        LazyFactory2.create(LazyMode.SYNCHRONIZED, kotlin.jvm.internal.AwS272S0300000_26(paramProvider, perfLoadInfoProvider, valueProvider, 54))
    val taskScheduleHandler =
        LazyFactory2.create(LazyMode.SYNCHRONIZED, kotlin.jvm.internal.AwS272S0300000_26(paramProvider, perfLoadInfoProvider, valueProvider, 55))

}
