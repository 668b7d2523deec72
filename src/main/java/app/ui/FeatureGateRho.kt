package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGateRho {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(6721))

    @JvmStatic
    fun isLevelTwo(): Boolean {
        return (setting.value as Int) == 2
    }

    @JvmStatic
    fun isNonZero(): Boolean {
        return setting.value as Int != 0
    }
}
