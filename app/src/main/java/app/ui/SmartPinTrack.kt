/*
 * Builds parameter maps for smart-pin card clicks and logs them through EventLogger.logEvent.
 * reportModuleClick passes a fixed suggest_type of smart_pin into baseFullScreenParams, then adds
 * click_for to the map that comes back.
 */
package app.ui

/**
 * 智能钉商品相关的事件参数构造。
 *
 * 事件:
 *   - [MODULE_CLICK_EVENT] click_for = product / unpin / close / try
 *
 * module_name 走 on_screen_pin_product（或 on_screen_pin_suggest、on_screen_pin_list），
 * 额外带 product_index 和 suggest_type。
 */
object SmartPinTrack {

    const val NONE = 0

    const val MODULE_CLICK_EVENT: String = "livesdk_tiktokec_module_click"

    /**
     * 智能钉商品埋点参数。
     *
     * @param cardType  2=商品清单, 其他=单个商品
     */
    @JvmStatic
    fun baseFullScreenParams(
        roomId: String?,
        authorId: String?,
        cardType: Int?,
        productId: String?,
        isAdmin: Boolean,
        productIndex: Long?,
        suggestType: String?,
    ): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>(
            "EVENT_ORIGIN_FEATURE" to "TEMAI",
            "live_status" to "during_live",
        )
        // isAdmin is checked first, so an admin click reports on_screen_pin_suggest even when
        // cardType is 2. Otherwise cardType 2 gives on_screen_pin_list and any other value gives
        // on_screen_pin_product.
        params["module_name"] = when {
            isAdmin -> "on_screen_pin_suggest"
            cardType == 2 -> "on_screen_pin_list"
            else -> "on_screen_pin_product"
        }
        params["page_name"] = "live"
        roomId?.let { params["room_id"] = it }
        authorId?.let { params["author_id"] = it }
        // product_id is left out when it is null or "0". product_index and suggest_type are added
        // only when they are non-null.
        productId?.takeIf { it != "0" }?.let { params["product_id"] = it }
        productIndex?.let { params["product_index"] = it }
        suggestType?.let { params["suggest_type"] = it }
        return params
    }

    @JvmStatic
    fun reportModuleClick(
        roomId: String?,
        authorId: String?,
        productId: String?,
        clickType: String,
        isAdmin: Boolean,
        productIndex: Long?,
        cardType: Int?,
    ) {
        val params = baseFullScreenParams(roomId, authorId, cardType, productId, isAdmin, productIndex, "smart_pin")
        // flip_card is reported as try, button as unpin and close as close; any other clickType is
        // reported as product.
        params["click_for"] = when (clickType) {
            "button" -> "unpin"
            "close" -> "close"
            "flip_card" -> "try"
            else -> "product"
        }
        EventLogger.logEvent(MODULE_CLICK_EVENT, params)
    }
}
