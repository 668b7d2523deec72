package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntSettingHolderD3 {
    @JvmField
    val value = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(796))

    @JvmField
    val valueB = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(798))

    @JvmField
    val valueC = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(797))

    @JvmStatic
    fun intValue(): Int {
        return (value.value as Number).toInt()
    }
}
