package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object AnchorTypeVisibility {
    @JvmField
    val visibleAnchorTypes: Map<String, Boolean> = mapOf(
        AnchorType.CT_DUET_ANCHOR.type.toString() to true,
        AnchorType.CT_AI_MAGIC_ANCHOR.type.toString() to true,
        AnchorType.CT_FILTER_ANCHOR.type.toString() to true,
        AnchorType.CAMERA_LAYOUT_ANCHOR_TYPE.type.toString() to true,
        AnchorType.EDITOR_PRO_CAPTIONS_ANCHOR.type.toString() to true
    )

    @JvmField
    val lazyValue = lazy(AFwS178S0000000_4.`get$arr$`(5736))

    @JvmStatic
    fun isAnchorTypeVisible(anchorType: Int): Boolean = (lazyValue.value as Map<*, *>).containsKey(anchorType.toString())
}
