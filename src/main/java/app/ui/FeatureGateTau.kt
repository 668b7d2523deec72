package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGateTau {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(6724))
    @JvmStatic
    fun isLevelOne(): Boolean {
        return (setting.value as Int) == 1
    }
}
