package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object CountThresholdConfig {
    val thresholdValue = lazy(AFwS178S0000000_4.`get$arr$`(6761))

    fun isAboveThreshold(): Boolean = threshold() > 0

    fun threshold(): Int = (thresholdValue.value as Number).toInt()
}
