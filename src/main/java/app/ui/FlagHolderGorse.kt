package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolderGorse {
    @JvmField val flag: DeferredValue2 = LazyFactory2.create(LazyMode.NONE, AFwS178S0000000_4.`get$arr$`(756))
}
