package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntegerListHolder {
    @JvmField
    val integers: List<Int> = ArrayList()

    @JvmField
    val setting = LazyFactory.create(AFwS178S0000000_4.`get$arr$`(4508))
}
