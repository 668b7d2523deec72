package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

object PlayEventParams : ParamHolderBase() {
    val duration = durationParam("duration", null)
    val playOrder = eventParam("play_order", null)
    val enterFrom = eventParam("enter_from", null)
    val totalPlay = eventParam("total_play", null)

    val itemId = idParam("item_id", AFwS244S0000000_16.`get$arr$`(563))
    val videoLength = eventParam("video_length", AFwS244S0000000_16.`get$arr$`(564))
}
