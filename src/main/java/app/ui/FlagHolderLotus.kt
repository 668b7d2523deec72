package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolderLotus {
    @JvmField val createdSource: DeferredValue2 = LazyFactory2.createdSource(AFwS178S0000000_4.`get$arr$`(849))
    @JvmStatic val isEnabled: Boolean get() = createdSource.value as Boolean
}
