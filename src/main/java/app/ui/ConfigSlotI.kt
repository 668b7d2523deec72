package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object ConfigSlotI {
    val setting by lazy(AFwS178S0000000_4.`get$arr$`(3651))
}
