package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExperimentGate4 {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(6890))
    val isEnabled: Boolean get() = flag.value
}
