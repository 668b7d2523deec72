package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ExposedEnabledToggle {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(3127))
    val isEnabled: Boolean get() = flag.value
}
