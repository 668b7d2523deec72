package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LimitGate {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(5820))
    val isEnabled: Boolean get() = flag.value == 1
}
