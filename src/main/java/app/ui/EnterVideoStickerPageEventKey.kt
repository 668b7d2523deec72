/*
 * Analytics key whose second argument is the type as text, which is "null" when type is null.
 */
package app.ui

data class EnterVideoStickerPageEventKey(
    val type: Int? = null
) : AnalyticsEventKey("im_enter_video_sticker_page_performance", type.toString())
