package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntValueFlagB {
    @JvmField val intValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(4552))

    fun getIntValue(): Int {
        return (intValue.value as Number).toInt()
    }
}
