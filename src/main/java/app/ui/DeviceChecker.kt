package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object DeviceChecker {
    @JvmField
    val value = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(636))

    @JvmField
    val secondaryValue = LazyFactory2.createDefault(AFwS178S0000000_4.`get$arr$`(637))

    @JvmStatic
    fun isSecondaryEnabled(): Boolean = secondaryValue.value as Boolean
}
