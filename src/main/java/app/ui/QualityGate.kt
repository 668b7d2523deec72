package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object QualityGate {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(6884))
    val isEnabled: Boolean get() = flag.value == 1
}
