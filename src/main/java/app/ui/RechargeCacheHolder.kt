package app.ui

import kotlin.jvm.internal.AFwS211S0000000_30

object RechargeCacheHolder {
    @JvmField
    val cache: DeferredValue2<ServiceLocatorImpl> = LazyFactory2.create(
        LazyMode.SYNCHRONIZED,
        AFwS211S0000000_30.`get$arr$`(24)
    )
}
