package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolderSedge {
    @JvmField val firstFlag: DeferredValue2 = LazyFactory2.createdSource(AFwS178S0000000_4.`get$arr$`(545))
    @JvmField val secondFlag: DeferredValue2 = LazyFactory2.createdSource(AFwS178S0000000_4.`get$arr$`(543))
    @JvmField val thirdFlag: DeferredValue2 = LazyFactory2.createdSource(AFwS178S0000000_4.`get$arr$`(544))
    @JvmField val fourthFlag: DeferredValue2 = LazyFactory2.createdSource(AFwS178S0000000_4.`get$arr$`(542))
}
