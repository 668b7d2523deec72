package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object EnabledConfig {

    val enabledValue = lazy(AFwS178S0000000_4.`get$arr$`(6769))

    fun isEnabled(): Boolean = (enabledValue.value as Number).toInt() == 1
}
