package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder382 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(529))

    fun getCount(): Int = (lazyValue.value as Number).toInt()
}
