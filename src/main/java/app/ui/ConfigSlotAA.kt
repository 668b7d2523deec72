package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigSlotAA {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(2318))
}
