package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntValueHolder2 {
    @JvmField
    val lazyValue = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(3836))

    fun getLazyValue(): Int = lazyValue.value.toInt()
}
