package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigLevelA {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(426))
    fun getValue(): Int = (setting as Number).toInt()
}
