package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object DeferredToggleSingleton {
    val flag = lazy(LazyThreadSafetyMode.NONE, AFwS178S0000000_4.`get$arr$`(3335))
    val isEnabled: Boolean get() = flag.value
}
