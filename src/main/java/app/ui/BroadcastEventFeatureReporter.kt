/*
 * Keeps broadcast-session feature values in BroadcastTagGroup.featureInfo up to date from app-log
 * events. events() reports the fixed set of event names, and handleAppLogEvent switches on the
 * name to write counters, flags or copied parameter values into that one shared feature object.
 * The highlight and speed-test counters accumulate across events and are set back to 0 when a
 * screen-share room is created. All tagKeys are zeroed when the end-live dialog option is clicked.
 * Because every event writes to the same object, the value read for a key depends on the order in
 * which events arrived since the last reset.
 */
package app.ui

import com.ss.android.ugc.aweme.feature.info.MemoryFeatureInfo

object BroadcastEventFeatureReporter : AppLogFeatureService {
    @JvmField
    val trackedEvents: Set<String> = setOf(
            "livesdk_live_takepage_orientation_click",
            "livesdk_live_ingame_overlay_switch",
            "livesdk_live_game_rotate_screen_rotation",
            "livesdk_create_room",
            "livesdk_live_unexcepted_interruption_golive_click",
            "livesdk_back_to_live",
            "livesdk_golive_speedtest",
            "livesdk_live_prepare_page_stay_time",
            "livesdk_boost_card_start_show",
            "livesdk_anchor_highlight_result_show",
            "livesdk_live_take",
            "livesdk_anchor_heartbeat",
            "livesdk_close_live_dialog_click"
    )
    
    /**
     * Returns the same set instance on every call; only names that also have a branch below change
     * anything.
     */
    override fun events(): Set<String> = trackedEvents
    
    override fun handleAppLogEvent(event: String, params: FeatureParams) {
        @Suppress("UNUSED_VARIABLE")
        val logLevel = LogConfig.level
        when (event) {
            "livesdk_anchor_highlight_result_show" -> {
                // A missing status becomes an empty string, so only an explicit "success" counts.
                val status = params.getString("status") ?: ""
                if (status == "success") {
                    val info: MemoryFeatureInfo = BroadcastTagGroup.featureInfo
                    // Read-modify-write on the shared object: a stored count of 2 becomes 3.
                    info.setFeature("g_broadcast_highlight_count",
                            FeatureInfoUtils.getInt(info, "g_broadcast_highlight_count") + 1, false)
                }
            }
            "livesdk_boost_card_start_show" -> {
                // Stays at 1 until a screen-share create_room below writes 0 again.
                BroadcastTagGroup.featureInfo.setFeature("g_broadcast_use_flashcard", 1, false)
            }
            "livesdk_golive_speedtest" -> {
                val info: MemoryFeatureInfo = BroadcastTagGroup.featureInfo
                // Counts speed tests; a live_take with a game label or a screen-share create_room
                // puts it back to 0.
                info.setFeature("g_broadcast_speedtest_count",
                        FeatureInfoUtils.getInt(info, "g_broadcast_speedtest_count") + 1, false)
            }
            "livesdk_live_ingame_overlay_switch" -> {
                // The overlay status string is stored exactly as returned, including null when
                // absent.
                BroadcastTagGroup.featureInfo.setFeature("g_broadcast_float_status", params.getString("overlay_status"))
            }
            "livesdk_anchor_heartbeat" -> {
                val roomType = params.getString("room_type") ?: ""
                // Only game rooms refresh the live encoding metrics; other room types leave the
                // earlier values in place.
                if (roomType == "game") {
                    val info: MemoryFeatureInfo = BroadcastTagGroup.featureInfo
                    info.setFeature("g_broadcast_real_bitrate", params.getInt("meta_video_bitrate"), false)
                    info.setFeature("g_broadcast_real_framerate", params.getInt("meta_video_fps"), false)
                    info.setFeature("g_broadcast_game_ping", params.getInt("game_ping_value"), false)
                    val confidence = params.getNumber("game_ping_ocr_confidence")
                    // A missing confidence is stored as 0.0F; a reported 0.87 is stored as 0.87F.
                    info.setFeature("g_broadcast_ping_confidence", confidence?.toFloat() ?: 0.0F, false)
                    val audioRoute = params.getString("audio_route")
                    // Audio route and codec are written only when present, so the last known value
                    // survives a heartbeat that omits them.
                    if (audioRoute != null) {
                        info.setFeature("g_broadcast_audio_output_type", audioRoute)
                    }
                    val videoCodec = params.getString("video_codec")
                    if (videoCodec != null) {
                        info.setFeature("g_broadcast_encode_formate", videoCodec)
                    }
                    // Unlike the two fields above, the definition is written even when the
                    // parameter is absent.
                    info.setFeature("g_broadcast_definition", params.getString("take_definition"))
                    info.setFeature("g_broadcast_dual_device", params.getInt("isDualDevice"), false)
                }
            }
            "livesdk_live_game_rotate_screen_rotation" -> {
                BroadcastTagGroup.featureInfo.setFeature("g_broadcast_real_orientation", params.getString("cur_orientation"))
            }
            "livesdk_live_prepare_page_stay_time" -> {
                BroadcastTagGroup.featureInfo.setFeature("g_broadcast_preparation_stay_time", params.getInt("duration"), false)
            }
            "livesdk_close_live_dialog_click" -> {
                // Other click types leave every broadcast value untouched.
                if (params.getString("click_type") == "end_live") {
                    // Each key listed in tagKeys is overwritten with the integer 0.
                    for (key in BroadcastTagGroup.tagKeys) {
                        BroadcastTagGroup.featureInfo.setFeature(key, 0, false)
                    }
                }
            }
            "livesdk_live_take" -> {
                // Only the presence of a game label matters here, not its value.
                if (params.getString("game_label") != null) {
                    BroadcastTagGroup.featureInfo.setFeature("g_broadcast_speedtest_count", 0, false)
                }
            }
            "livesdk_live_takepage_orientation_click" -> {
                BroadcastTagGroup.featureInfo.setFeature("g_broadcast_encode_orientation", params.getString("action_result"))
            }
            "livesdk_create_room", "livesdk_back_to_live", "livesdk_live_unexcepted_interruption_golive_click" -> {
                // This return leaves the whole handler, so a back_to_live event with any other
                // action type records nothing.
                if (event == "livesdk_back_to_live" && params.getString("action_type") != "back_to_live") {
                    return
                }
                val liveType = params.getString("live_type")
                // Only screen-share sessions update the continue-live value or trigger the reset.
                if (liveType != null && liveType == "screen_share") {
                    val info: MemoryFeatureInfo = BroadcastTagGroup.featureInfo
                    // 0: new room, 1: resumed after an interruption, 2: back to live
                    val continueLive: Int? = when (event) {
                        "livesdk_create_room" -> {
                            // A new room starts the flash-card flag, speed-test count and
                            // highlight count from 0.
                            info.setFeature("g_broadcast_use_flashcard", 0, false)
                            info.setFeature("g_broadcast_speedtest_count", 0, false)
                            info.setFeature("g_broadcast_highlight_count", 0, false)
                            0
                        }
                        "livesdk_back_to_live" -> 2
                        "livesdk_live_unexcepted_interruption_golive_click" -> 1
                        else -> null
                    }
                    // For example, a resumed interruption stores 1 and a new room stores 0.
                    info.setFeature("g_broadcast_continue_live", continueLive, false)
                }
            }
        }
    }
}
