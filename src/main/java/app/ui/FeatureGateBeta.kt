package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FeatureGateBeta {
    @JvmField
    val setting: DeferredValue2<*> = LazyFactory2.create(AFwS178S0000000_4.`get$arr$`(449))

    @JvmStatic
    fun isEnabled(): Boolean {
        return setting.value as Boolean
    }
}
