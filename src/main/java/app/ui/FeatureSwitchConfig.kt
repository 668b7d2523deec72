package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureSwitchConfig {

    val featureSwitchValue = lazy(AFwS178S0000000_4.`get$arr$`(4789))

    fun isFeatureSwitchOn(): Boolean = (featureSwitchValue.value as Number).toInt() == 1
}
