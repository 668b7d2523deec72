package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

object AdLogKeys2 : AbsAdKeys() {
    val PARTNER_SCENE = createNamedKey("partner_scene", AFwS244S0000000_16.`get$arr$`(386))
    val IS_ORGANIC = createKey("is_organic", AFwS244S0000000_16.`get$arr$`(385))
    val AD_REF_APP_ID = createKey("ad_ref_app_id", AFwS244S0000000_16.`get$arr$`(379))
    val BA_PIXEL_ID = createKey("ba_pixel_id", AFwS244S0000000_16.`get$arr$`(382))
    val ANCHOR_TYPE = createKey("anchor_type", AFwS244S0000000_16.`get$arr$`(380))
    val ENTER_FROM = createKey("enter_from", AFwS244S0000000_16.`get$arr$`(383))
    val AUTHOR_ID = createKey("author_id", AFwS244S0000000_16.`get$arr$`(381))
    val GROUP_ID = createKey("group_id", AFwS244S0000000_16.`get$arr$`(384))
    val DURATION = createSimpleKey("duration", null)
    val VIDEO_LENGTH = createNamedKey("video_length", AFwS244S0000000_16.`get$arr$`(387))
    val PLAY_ORDER = createNamedKey("play_order", null)
}
