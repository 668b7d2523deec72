package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object NonZeroGate {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(5638))
    val isEnabled: Boolean get() = flag.value != 0
}
