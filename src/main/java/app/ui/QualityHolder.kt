package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object QualityHolder {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(6679))
    val value: Int get() = flag.value
}
