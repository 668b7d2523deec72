package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LongConfigHolder {
    @JvmField
    val lazyValue = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(4289))
}
