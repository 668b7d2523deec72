package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGateKappa {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(3204))

    @JvmStatic
    fun isEnabled(): Boolean = setting.value as Boolean
}
