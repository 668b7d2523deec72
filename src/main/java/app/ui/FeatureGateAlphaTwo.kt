package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGateAlphaTwo {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(3762))

    @JvmStatic
    fun isEnabled(): Boolean {
        return setting.value as Boolean
    }
}
