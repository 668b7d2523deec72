package app.ui

import kotlin.jvm.internal.AFwS199S0000000_21

object FeatureFlags121 {
    @JvmField
    val enabled: DeferredValue2<Boolean> = LazyFactory2.createValue(AFwS199S0000000_21.`get$arr$`(598))
}
