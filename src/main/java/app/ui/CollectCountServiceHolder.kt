package app.ui

import kotlin.jvm.internal.AFwS206S0000000_27

object CollectCountServiceHolder {
    val collectCountService: DeferredValue2<CollectCountService> = LazyFactory2.create(
        AFwS206S0000000_27.`get$arr$`(541))
}
