package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExperimentSwitches {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(1172))

    @JvmStatic
    fun levelOpenAll(): Boolean = getMode() == 1 || getMode() == 2

    @JvmStatic
    fun getMode(): Int = (value.value as Number).toInt()
}
