package app.ui

import kotlin.jvm.internal.AFwS177S0000000_3

object FeatureFlagHolder5 {

    val lazyEnabledFlag: DeferredValue<Boolean> = LazyFactory.createLazy(AFwS177S0000000_3.`get$arr$`(232))
}
