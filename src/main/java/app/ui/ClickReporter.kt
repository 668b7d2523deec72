/*
 * Builds and sends click analytics events. report merges BtmSDK report params for a view with
 * caller params and passes them to EventTracker. filterParams copies a whitelist of keys out of a
 * business map, and the three key lists are the whitelists callers use. reportModuleOnce combines
 * the two and records each anchor id in reportedModules, a process-wide set. Later calls with a
 * recorded id return early.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder

object ClickReporter {

    @JvmField
    val reportedModules = mutableSetOf<Int>()

    @JvmField
    val moduleParamKeys = listOf(
        "author_id", "product_id", "source_content_id",
        "room_id", "previous_page", "source_page_type",
        "live_status", "follow_status", "module_name", "page_name"
    )

    @JvmField
    val enterFromParamKeys = listOf(
        "author_id", "product_id", "source_content_id",
        "room_id", "enter_from_info", "previous_page",
        "source_page_type", "live_status", "button_name",
        "follow_status", "page_name"
    )

    @JvmField
    val trackParamKeys = listOf(
        "author_id", "product_id", "source_content_id",
        "room_id", "anchor_show_type", "enter_from_info",
        "item_order", "entrance_form", "track_id",
        "source_page_type", "follow_status", "page_name",
        "source_from", "source", "original_price", "sale_price"
    )

    @JvmStatic
    fun report(
        view: View?,
        eventName: String,
        btmSuffix: String?,
        params: Map<String?, Any?>
    ) {
        val result = mutableMapOf<String?, Any?>()
        // Both btmSuffix and view are needed to locate the page; if either is null the event
        // carries only the caller's params.
        if (btmSuffix != null && view != null) {
            val btmParams = BtmSDK.createReportParams(
                btmSuffix,
                PageFinder.via(view)
            )
            for ((key, value) in btmParams) {
                // Null BTM values become empty strings rather than being dropped.
                result[key] = value?.toString() ?: ""
            }
        }
        // Caller params go in last, so on a key clash they replace the BTM value.
        result.putAll(params)
        EventTracker.report(eventName, result)
    }

    @JvmStatic
    fun filterParams(keys: List<String>, source: Map<String, Any?>): MutableMap<String?, Any?> {
        val result = mutableMapOf<String?, Any?>()
        for (key in keys) {
            // Keys missing from source or mapped to null are skipped, and insertion order follows
            // keys.
            source[key]?.let { result[key] = it }
        }
        return result
    }

    @JvmStatic
    fun reportModuleOnce(
        anchorId: Int,
        bizParams: Map<String, Any?>,
        extra: Map<String?, Any?>,
        view: View
    ) {
        if (anchorId in reportedModules) return
        val params = filterParams(moduleParamKeys, bizParams)
        params.putAll(extra)
        report(view, "tiktokec_module_click", "a2270.b96658", params)
        // The id is recorded only after report returns, so if report throws, the same module can
        // be reported again.
        reportedModules.add(anchorId)
    }
}
