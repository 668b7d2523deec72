package app.ui

import kotlin.jvm.internal.AFwS184S0000000_10

object ActionBarApiHolder {

    @JvmField
    val apiLazy: DeferredValue2<Any> = LazyFactory2.createLazy(
        AFwS184S0000000_10.`get$arr$`(629)
    )
}
