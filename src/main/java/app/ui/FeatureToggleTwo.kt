package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureToggleTwo {
    val setting = lazy(AFwS178S0000000_4.`get$arr$`(5723))

    fun isEnabled(): Boolean = (setting.value as Number).toInt() == 1
}
