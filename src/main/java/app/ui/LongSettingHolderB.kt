package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LongSettingHolderB {
    @JvmField
    val value = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5255))

    @JvmField
    val valueB = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(5256))

    @JvmStatic
    fun longValue(): Long {
        return (value.value as Number).toLong()
    }
}
