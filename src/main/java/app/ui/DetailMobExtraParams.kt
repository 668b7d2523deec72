/*
 * Builds analytics parameters for a video detail page, merging its own keys with the panel's and
 * the search tracker's.
 */
package app.ui

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent

class DetailMobExtraParams(
    private val enterFrom: String,
    private val detailPageComponent: DetailPageComponent,
    private val chatType: String
) : BaseMobParams() {
    override fun onShot(path: String): Boolean = false

    override fun mobExtraParams(): Map<String, String> {
        // Missing ids become empty strings, but a null view model turns aweme_type into the text
        // "null".
        val map = mutableMapOf(
            "enter_from" to enterFrom,
            "group_id" to (detailPageComponent.vm()?.aid ?: ""),
            "request_id" to (detailPageComponent.vm()?.logPbBean?.imprId ?: ""),
            "aweme_type" to (detailPageComponent.vm()?.awemeType.toString()),
        )
        // Both chat types get the same enter_dm value; any other chat type gets no enter_dm key.
        if (chatType == "group_chat") {
            map["enter_dm"] = "video_detail_page"
        } else if (chatType == "chat") {
            map["enter_dm"] = "video_detail_page"
        }
        // Later putAll calls overwrite keys of the same name, so the tracker's values win.
        map.putAll(detailPageComponent.panel?.mobExtraParams() ?: mutableMapOf())
        map.putAll(SearchServiceDelegate.tracker.trackingParams())
        return map
    }
}
