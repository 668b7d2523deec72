package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

public object FeatureGateThetaTwo {
    @JvmField
    val setting = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(4237))

    @JvmStatic
    fun isEnabled(): Boolean = setting.value as Boolean
}
