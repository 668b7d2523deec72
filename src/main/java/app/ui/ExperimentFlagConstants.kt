package app.ui

import kotlin.jvm.internal.AFwS176S0000000_2

/** 开关值为 1 或 2、以及为 2 时的判断结果。 */
object ExperimentFlagConstants {
    @JvmField
    val flagValue = LazyFactory2.createLazy(AFwS176S0000000_2.`get$arr$`(895))

    @JvmField
    val isOneOrTwo = (flagValue.value as Number).toInt() in ListUtils16.listOf(arrayOf(1, 2))

    @JvmField
    val isTwo = ((flagValue.value as Number).toInt() == 2)
}
