package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object AnchorIconUrls {
    @JvmField
    val iconUrls: Map<Int, String> = mapOf(
        AnchorType.CT_DUET_ANCHOR.type to "https://cdn.example/obj/media-obj/duet_white.png",
        AnchorType.CT_AI_MAGIC_ANCHOR.type to "https://cdn.example/obj/media-obj/magic_white.png",
        AnchorType.CT_FILTER_ANCHOR.type to "https://cdn.example/obj/media-obj/filter_white.png"
    )

    @JvmField
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(3759))
}
