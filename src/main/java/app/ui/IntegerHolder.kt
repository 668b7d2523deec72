package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntegerHolder {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(3818))
    val value: Int get() = flag.value
}
