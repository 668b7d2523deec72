package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntValueFlag {
    @JvmField val intValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(4550))

    fun getIntValue(): Int {
        return (intValue.value as Number).toInt()
    }
}
