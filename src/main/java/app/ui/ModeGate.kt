package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ModeGate {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(3304))
    val isEnabled: Boolean get() = flag.value == 1 || flag.value == 2
}
