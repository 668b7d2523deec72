package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigSlotC {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(262))
}
