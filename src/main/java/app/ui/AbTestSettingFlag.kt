package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object AbTestSettingFlag {
    @JvmField
    val lazyValue = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(3619))

    fun getLazyValue(): Int = lazyValue.value.toInt()
}
