package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExposedToggle {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(3117))
    val isEnabled: Boolean get() = flag.value
}
