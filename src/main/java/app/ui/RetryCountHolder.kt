package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object RetryCountHolder {
    val flag = lazy(AFwS178S0000000_4.`get$arr$`(4082))
    val value: Int get() = flag.value
}
