package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PostModeLevel {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(841))

    @JvmField
    val levelOpenAll = getLevel() == 1 || getLevel() == 2

    @JvmField
    val levelJustWeb = getLevel() == 1

    @JvmStatic
    fun getLevel(): Int = (value.value as Number).toInt()
}
