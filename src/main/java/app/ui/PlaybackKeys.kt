package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

object PlaybackKeys : AbsAdKeys() {

    val CURRENT_PLAYED_PRODUCT_ID = AdLogKeyFactory.stringKey("current_played_product_id", AFwS244S0000000_16.`get$arr$`(497))

    val CURRENT_PLAYED_PRODUCT_TITLE = AdLogKeyFactory.stringKey("current_played_product_title", AFwS244S0000000_16.`get$arr$`(499))

    val CURRENT_PLAYED_PRODUCT_POSITION = AdLogKeyFactory.intKey("current_played_product_position", AFwS244S0000000_16.`get$arr$`(498))

    val DURATION = AdLogKeyFactory.intKey("duration", null)

    val VIDEO_LENGTH = AdLogKeyFactory.intKey("video_length", AFwS244S0000000_16.`get$arr$`(505))

    val SECOND_VIDEO_LENGTH = AdLogKeyFactory.intKey("video_length", AFwS244S0000000_16.`get$arr$`(504))

    val PLAY_ORDER = AdLogKeyFactory.intKey("play_order", AFwS244S0000000_16.`get$arr$`(503))

    val BREAK_PRODUCT_ID = AdLogKeyFactory.stringKey("break_product_id", AFwS244S0000000_16.`get$arr$`(494))

    val BREAK_PRODUCT_TITLE = AdLogKeyFactory.stringKey("break_product_title", AFwS244S0000000_16.`get$arr$`(496))

    val BREAK_PRODUCT_POSITION = AdLogKeyFactory.intKey("break_product_position", AFwS244S0000000_16.`get$arr$`(495))

    val PAUSED_PRODUCT_ID = AdLogKeyFactory.stringKey("paused_product_id", AFwS244S0000000_16.`get$arr$`(500))

    val PAUSED_PRODUCT_TITLE = AdLogKeyFactory.stringKey("paused_product_title", AFwS244S0000000_16.`get$arr$`(502))

    val PAUSED_PRODUCT_POSITION = AdLogKeyFactory.intKey("paused_product_position", AFwS244S0000000_16.`get$arr$`(501))

    val SHOWN_PRODUCT_ID = AdLogKeyFactory.stringKey("shown_product_id", null)

    val SHOWN_PRODUCT_TITLE = AdLogKeyFactory.stringKey("shown_product_title", null)

    val SHOWN_PRODUCT_POSITION = AdLogKeyFactory.intKey("shown_product_position", null)

    val PRODUCT_ID = AdLogKeyFactory.stringKey("product_id", null)

    val PRODUCT_TITLE = AdLogKeyFactory.stringKey("product_title", null)

    val PRODUCT_POSITION = AdLogKeyFactory.intKey("product_position", null)
}
