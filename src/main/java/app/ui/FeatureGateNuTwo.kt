package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGateNuTwo {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(539))
    @JvmStatic
    val isEnabled: Boolean
        get() {
            return setting.value as Boolean
        }
}
