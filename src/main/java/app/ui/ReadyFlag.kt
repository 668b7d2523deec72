package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ReadyFlag {
    @JvmField val flagValue: DeferredValue2 = LazyFactory2.lazyOf(AFwS178S0000000_4.`get$arr$`(4280))

    val isEnabledAndReady: Boolean
        get() = flagValue.value as Boolean && FeatureFlags105.isReady
}
