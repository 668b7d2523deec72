package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PostModeState {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(989))

    @JvmStatic
    fun active(): Boolean = getState() != 0

    @JvmStatic
    fun activeNotZeroOrTwo(): Boolean = active() && (getState() == 1 || getState() == 3)

    @JvmStatic
    fun getState(): Int = (value.value as Number).toInt()
}
