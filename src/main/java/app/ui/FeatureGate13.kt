package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGate13 {
    val enabledValue: DeferredValue2 = LazyFactory2.deferredSetting(AFwS178S0000000_4.`get$arr$`(4278))

    fun isEnabled(): Boolean = enabledValue.value as Boolean
}
