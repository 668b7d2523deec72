package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGateOmicron {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(5093))

    @JvmStatic
    fun isEnabled(): Boolean {
        return setting.value as Boolean
    }
}
