package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGatePi {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(6502))

    @JvmStatic
    public fun isEnabled(): Boolean {
        return setting.value as Boolean
    }
}
