/*
 * Builds analytics parameter maps for pinned-product events and passes them to
 * EventLogger.logEvent. buildParams fills the fields both report methods share, and each report
 * method adds its own keys to that map before logging it.
 */
package app.ui

/**
 * 钉商品/商品清单相关事件的参数构造。
 *
 * 事件:
 *   - [MODULE_CLICK_EVENT] click_for = product / unpin / close
 *   - [PIN_PRODUCT_EVENT] 主播端上报
 */
object PinProductTrack {

    const val NONE = 0

    const val MODULE_CLICK_EVENT: String = "livesdk_tiktokec_module_click"

    /** livesdk_tiktokec_pin_product —— 主播钉商品 */
    const val PIN_PRODUCT_EVENT: String = "livesdk_tiktokec_pin_product"

    // pinType: 2=商品清单, 3=优惠券, 其他=单个商品

    @JvmStatic
    fun buildParams(
        pinType: Int?,
        roomId: String?,
        authorId: String?,
        productId: String?,
    ): MutableMap<String, Any> {
        val params = mutableMapOf<String, Any>(
            "EVENT_ORIGIN_FEATURE" to "TEMAI",
            "live_status" to "during_live",
        )
        // Example: pinType 2 gives on_screen_pin_list, 3 gives on_screen_live_coupon, and null or
        // any other value gives on_screen_pin_product.
        params["module_name"] = when (pinType) {
            2 -> "on_screen_pin_list"
            3 -> "on_screen_live_coupon"
            else -> "on_screen_pin_product"
        }
        params["page_name"] = "live"
        // Null ids are skipped rather than stored, because the map only accepts non-null values.
        roomId?.let { params["room_id"] = it }
        authorId?.let { params["author_id"] = it }
        // A null productId and the string "0" are both dropped, so product_id is never sent as
        // "0".
        productId?.takeIf { it != "0" }?.let { params["product_id"] = it }
        return params
    }

    @JvmStatic
    fun reportModuleClick(
        pinType: Int?,
        roomId: String?,
        authorId: String?,
        productId: String?,
        clickType: String?,
    ) {
        val params = buildParams(pinType, roomId, authorId, productId)
        // A clickType of "button" is reported as unpin and "close" as close; null or any other
        // value is reported as product.
        params["click_for"] = when (clickType) {
            "close" -> "close"
            "button" -> "unpin"
            else -> "product"
        }
        EventLogger.logEvent(MODULE_CLICK_EVENT, params)
    }

    @JvmStatic
    fun reportPinProduct(
        roomId: String?,
        pinType: Int?,
        authorId: String?,
        productId: String?,
        itemOrder: String?,
        editType: String?,
    ) {
        val params = buildParams(pinType, roomId, authorId, productId)
        params["user_type"] = "author"
        // A null editType is reported as unpin.
        params["edit_type"] = editType ?: "unpin"
        params["EVENT_ORIGIN_FEATURE"] = "TEMAI"
        // Only pinType 2 maps to shopping_list, so a coupon pin (3) is sent as product while its
        // module_name stays on_screen_live_coupon.
        params["pin_type"] = if (pinType == 2) "shopping_list" else "product"
        itemOrder?.let { params["item_order"] = it }
        EventLogger.logEvent(PIN_PRODUCT_EVENT, params)
    }
}
