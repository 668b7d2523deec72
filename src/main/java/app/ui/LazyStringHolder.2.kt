package app.ui

import kotlin.jvm.internal.AFwS191S0000000_15

object LazyStringHolder {

    val lazyString: Lazy<String> =
        lazy(LazyThreadSafetyMode.NONE, AFwS191S0000000_15.`get$arr$`(420))
}
