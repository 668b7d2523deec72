package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object FlagHolder422 {
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(1289))

    fun getLevel(): Int = (lazyValue.value as Number).toInt()
}
