package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object AutoPlayGate2 {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(6913))
    val isEnabled: Boolean get() = flag.value == 1
}
