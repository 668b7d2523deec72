package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ParallelLoadToggle {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(4222))
    val isEnabled: Boolean get() = flag.value
}
