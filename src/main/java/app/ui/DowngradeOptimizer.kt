package app.ui

import kotlin.jvm.internal.AFwS204S0000000_25

object DowngradeOptimizer {
    val cachedGate1: LazyValue<Boolean> = LazyFactory2.create(DowngradeGateSupplier1())
    val cachedGate2: LazyValue<Boolean> = LazyFactory2.create(DowngradeGateSupplier2())
    val cachedGate3: LazyValue<Boolean> = LazyFactory2.create(DowngradeGateSupplier3())
    val cachedGate4: LazyValue<Boolean> = LazyFactory2.create(DowngradeGateSupplier4())
    val cachedGate5: LazyValue<Boolean> = LazyFactory2.create(DowngradeGateSupplier5())
    val cachedGate6: LazyValue<Boolean> = LazyFactory2.create(DowngradeGateSupplier6())
    val cachedGate7: LazyValue<Boolean> = LazyFactory2.create(DowngradeGateSupplier7())
    val cachedGate8: LazyValue<Boolean> = LazyFactory2.create(DowngradeGateSupplier8())

    fun isGateOpen(): Boolean = cachedGate8.getValue()

    fun shouldDowngrade(useAbGate: Boolean, useOverride: Boolean): Boolean {
        val api = StrategyApiHolder.getStrategyApi()
        if (api.isNewUser()) {
            if (!useAbGate) return api.isFlagEnabled(AFwS204S0000000_25.`get$arr$`(506))
            return api.isFlagEnabled(AFwS204S0000000_25.`get$arr$`(506)) || api.isFlagEnabled(AFwS204S0000000_25.`get$arr$`(507))
        } else {
            if (useAbGate) return ShortcutAbGate.enabledGate.getValue()
            if (useOverride) return api.isEnabledByDefault()
            return false
        }
    }
}
