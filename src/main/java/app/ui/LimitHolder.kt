package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object LimitHolder {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(5804))
    val value: Int get() = flag.value
}
