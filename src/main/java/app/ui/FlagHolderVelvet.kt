package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolderVelvet {
    @JvmField val flag: DeferredValue2 = LazyFactory2.createdSource(AFwS178S0000000_4.`get$arr$`(804))
    @JvmField val enabled: Boolean = (flag.value as Number).toInt() > 0
}
