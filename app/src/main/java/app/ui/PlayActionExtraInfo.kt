/*
 * Bundles optional JSON monitor info, replay and preload flags, and a cache size.
 */
package app.ui

import org.json.JSONObject

data class PlayActionExtraInfo(
    val srMonitorInfo: JSONObject?,
    val isReplay: Boolean,
    val isPreload: Boolean,
    val alphaConfigCacheSize: Int,
)
