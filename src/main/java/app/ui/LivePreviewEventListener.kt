/*
 * Feeds per-room preview play time into LiveSessionFeatureInfo from two AppLog events. A show
 * event with action_type click gets or puts the room's entry. Each window-duration event adds its
 * real_duration to live_preview_play_time, getting or putting the entry first if needed.
 */
package app.ui

import com.ss.android.ugc.aweme.feature.info.LiveSessionFeatureInfo

/**
 * 直播预览页播放时长事件监听器：
 *  - `livesdk_preview_live_show`（action_type=click）创建预览会话。
 *  - `livesdk_live_window_duration_v2` 累计 `real_duration` 到 `live_preview_play_time`。
 */
object LivePreviewEventListener : AppLogFeatureService {
    val eventNames: Set<String> = setOf(
        "livesdk_preview_live_show",
        "livesdk_live_window_duration_v2"
    )

    override fun events(): Set<String> = eventNames

    override fun handleAppLogEvent(key: String, params: FeatureParams) {
        when (key) {
            "livesdk_preview_live_show" -> {
                val roomId = params.getParam("room_id") ?: return
                if (params.getParam("action_type") == "click") {
                    LiveSessionFeatureInfo.getOrPut(roomId)
                }
            }

            "livesdk_live_window_duration_v2" -> {
                val roomId = params.getParam("room_id") ?: return
                // A missing real_duration passes 0, yet the room's entry is still got or put.
                val durationMs = params.getNumberParam("real_duration")?.toLong() ?: 0L
                LiveSessionFeatureInfo.getOrPut(roomId)
                    .addFeature("live_preview_play_time", durationMs, false)
            }
        }
    }
}
