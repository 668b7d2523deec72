/*
 * Sends the address map page's analytics events to EventTracker. Button and stay-page events go
 * through sendEvent, which adds the common page_name parameter. Schema error and map render events
 * call EventTracker directly, so they never carry page_name. Null text inputs are mostly sent as
 * empty strings.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter

object AddressMapTracker {

    // --- Common Configuration ---

    @JvmField
    val commonParams: Map<String, Any> = mapOf("page_name" to "trajectory_map_for_address")

    @JvmStatic
    fun sendEvent(eventName: String, params: Map<String, Any?>) {
        val safeParams = linkedMapOf<String, Any?>()
        // The common params go in first, so a caller key with the same name, such as page_name,
        // overrides the default. The linked map keeps insertion order.
        safeParams.putAll(commonParams)
        safeParams.putAll(params)
        EventTracker.track(eventName, safeParams, false)
    }

    // --- Tracking Methods ---

    /**
     * Schema Error Event
     */
    @JvmStatic
    fun trackSchemaError(schema: String?, enterParams: AddressPageStarter.AddressMapDetailEnterParams?) {
        // The checks run in order and only the first failure is reported. A null address gives
        // shipping_address_error. A blank or missing "address" item gives address_error. Both
        // coordinates equal to "0" gives location_error.
        val errorInfo = when {
            enterParams?.address == null -> "shipping_address_error"
            enterParams.address?.items.orEmpty().firstOrNull {
                it.key == "address"
            }?.value.isNullOrBlank() -> "address_error"
            // a missing coordinate counts as "0"
            (enterParams.address?.latitude ?: "0") == "0" && (enterParams.address?.longitude ?: "0") == "0" -> "location_error"

            else -> null
        }
        // When every check passes, nothing is tracked.
        if (errorInfo != null) {
            EventTracker.track("tiktokec_rd_address_map_schema_error", linkedMapOf<String, Any?>()
                .apply {
                    put("schema", schema.orEmpty())
                    put("enter_from", (enterParams?.enterFrom).orEmpty())
                    put("error_info", errorInfo)
                }, false)
        }
    }

    /**
     * Map Render Event
     */
    @JvmStatic
    fun trackMapRender(durationMs: Long, scene: String?, enterFrom: String?) {
        // scene may be sent as null here, while enter_from falls back to an empty string.
        EventTracker.track("tiktokec_address_map_render", linkedMapOf<String, Any?>().apply {
            put("scene", scene)
            put("type", "googleMap")
            put("enter_from", (enterFrom).orEmpty())
            put("duration", durationMs)
        }, false)
    }

    /**
     * Button Show Event
     */
    @JvmStatic
    fun trackButtonShow(previousPage: String?, buttonName: String?) {
        sendEvent("tiktokec_button_show", linkedMapOf<String, Any?>().apply {
            put("previous_page", (previousPage).orEmpty())
            put("button_name", buttonName)
        })
    }

    /**
     * Button Click Event
     */
    @JvmStatic
    fun trackButtonClick(previousPage: String?, buttonName: String?) {
        sendEvent("tiktokec_button_click", linkedMapOf<String, Any?>().apply {
            put("previous_page", (previousPage).orEmpty())
            put("button_name", buttonName)
        })
    }

    /**
     * Stay Page Event
     */
    @JvmStatic
    fun trackStayPage(
        needActivateLocation: Int?,
        enterFrom: String?,
        activeLocationText: String?,
        stayTime: Long?,
        action: String?
    ) {
        sendEvent("tiktokec_stay_page", linkedMapOf<String, Any?>().apply {
            put("previous_page", (enterFrom).orEmpty())
            // A null needActivateLocation is reported as 0.
            put("is_load_data", needActivateLocation ?: 0)
            put("entrance_info", (activeLocationText).orEmpty())
            put("quit_type", action)
            // A null stayTime is left out entirely instead of being sent as null.
            stayTime?.let { put("stay_time", it) }
        })
    }
}
