package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LongSettingHolderA {
    @JvmField
    val value = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5251))

    @JvmField
    val valueB = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5252))

    @JvmStatic
    fun longValue(): Long {
        return (value.value as Number).toLong()
    }
}
