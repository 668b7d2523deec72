package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object PlainToggleHolder {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(1541))
    val isEnabled: Boolean get() = flag.value
}
