package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolderRowan {
    @JvmField val createdSource: DeferredValue2 = LazyFactory2.createdSource(AFwS178S0000000_4.`get$arr$`(795))
}
