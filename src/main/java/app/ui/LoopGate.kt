package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LoopGate {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(6916))
    val isEnabled: Boolean get() = flag.value == 1
}
