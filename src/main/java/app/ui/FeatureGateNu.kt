package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGateNu {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(5082))

    @JvmStatic
    public fun isEnabled(): Boolean {
        return setting.value as Boolean
    }
}
