package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntSettingHolderC3 {
    @JvmField
    val value = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(1044))

    @JvmStatic
    fun intValue(): Int {
        return (value.value as Number).toInt()
    }
}
