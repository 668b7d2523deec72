package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolderIris {
    @JvmField val createdSource: DeferredValue2 = LazyFactory2.createdSource(AFwS178S0000000_4.`get$arr$`(929))
    @JvmStatic val isActive: Boolean
        get() {
            val flagValue = (createdSource.value as Number).toInt()
            return flagValue == 1 && FlagHolderJasper.isActive
        }
}
