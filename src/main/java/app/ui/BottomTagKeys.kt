/*
 * Holds the fixed set of bottom tag container keys, built once when the object is first accessed.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IFeedDebugService

object BottomTagKeys {
    /**
     * Read-only after init and always set to exactly the eight keys listed below, whatever the
     * debug mode.
     */
    val tagKeys: Set<String>

    init {
        val keys = setOf(
            "bottom_tag_container_series_purchase_label",
            "bottom_tag_container_ad_label",
            "bottom_tag_container_paid_partnership_label",
            "bottom_tag_container_label_featured",
            "bottom_tag_container_bottom_label_aigc",
            "bottom_tag_container_bottom_label_ad_aigc",
            "bottom_tag_container_bottom_label_poi_alliance",
            "bottom_tag_container_anole_label_slot"
        )
        pluggableSpi(IFeedDebugService::class.java, false, false)?.isDebugMode()
        tagKeys = keys
    }
}
