package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolderJasper {
    @JvmField val createdSource: DeferredValue2 = LazyFactory2.createdSource(AFwS178S0000000_4.`get$arr$`(702))
    @JvmStatic val isActive: Boolean
        get() = (createdSource.value as Number).toInt() == 1 &&
            (FlagHolderKale.createdSource.value as Number).toFloat() > 0f
}
