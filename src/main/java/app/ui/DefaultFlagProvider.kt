package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object DefaultFlagProvider {
    val flagA = LazyFactory2.create(FlagSupplierA())
    val flagB = LazyFactory2.create(FlagSupplierB())
    val flagC = LazyFactory2.create(FlagSupplierC())
    var cached = false

    fun isEnabled(): Boolean {
        if (cached) return true
        if (flagA.value as Boolean) {
            cached = StrategyApiHolder.getStrategyApi().isFlagEnabled(AFwS177S0000000_3.`get$arr$`(401))
            return cached
        }
        return false
    }
}
