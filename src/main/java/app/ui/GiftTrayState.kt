package app.ui

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.AFwS205S0000000_26

object GiftTrayState {
    val idCounter = AtomicInteger(0)
    var lastIdInt = -2
    var lastIdLong = -2L
    var lastIdOther = -2L

    init {
        GiftTrayHooks.trayFunction = AFwS205S0000000_26.`get$arr$`(180)
        GiftTrayHooks.trayCallback = AFwS205S0000000_26.`get$arr$`(181)
        GiftTrayHooks.trayHook = AFwS205S0000000_26.`get$arr$`(182)
        GiftTrayHooks.trayHandler = AFwS205S0000000_26.`get$arr$`(183)
    }
}
