/*
 * Turns live-room app-log events into WatchTagGroup features: orientation flags, the screen-share
 * definition, and counters. Each counter is updated by reading its current value with
 * FeatureCounterUtils.getFeatureCount and writing back the sum. Counters ending in _room, along
 * with g_watch_like_count, are zeroed on livesdk_live_play and livesdk_live_duration. Counters
 * ending in _app and the landscape totals are only ever added to here. handleAppLogEvent switches
 * on the event name, so each event touches only its own features.
 */
package app.ui

object LiveWatchEventListener : AppLogFeatureService {
    val eventNames: Set<String> = ArrayUtils.toSet(
        arrayOf(
            "livesdk_live_play",
            "livesdk_live_definition_selection_select_success",
            "livesdk_explore_click",
            "livesdk_explore_request_finish",
            "livesdk_live_room_type_duration",
            "livesdk_screen_rotate",
            "livesdk_live_loadmore",
            "livesdk_like",
            "livesdk_live_duration",
            "livesdk_performance_monitor_base"
        )
    )

    override fun events(): Set<String> {
        return this.eventNames
    }

    override fun handleAppLogEvent(eventName: String, featureParams: FeatureParams) {
        val i = LogConfig.blackDenseRegionValue
        when (eventName) {
            "livesdk_live_definition_selection_select_success" -> if ((featureParams.getStringParam("live_type")
                    ?: "") == "screen_share"
            ) {
                // Only screen-share rooms record the chosen definition. A missing live_type
                // becomes an empty string and so never matches.
                WatchTagGroup.setFeature(
                    "g_watch_definition",
                    featureParams.getStringParam("current_definition")
                )
                return
            }

            "livesdk_live_room_type_duration" -> if ((featureParams.getStringParam("live_type")
                    ?: "") == "screen_share"
            ) {
                // Both landscape totals change only for screen-share rooms whose room_orientation
                // is landscape. The watch time adds the event's duration, so a stored 120 plus a
                // duration of 30 stores 150.
                if ((featureParams.getStringParam("room_orientation")
                        ?: "") == "landscape"
                ) {
                    WatchTagGroup.setFeature(
                        "g_watch_landscape_watch_count",
                        FeatureCounterUtils.getFeatureCount(
                            WatchTagGroup,
                            "g_watch_landscape_watch_count"
                        ) + 1,
                        false
                    )
                    WatchTagGroup.setFeature(
                        "g_watch_landscape_watch_time",
                        FeatureCounterUtils.getFeatureCount(
                            WatchTagGroup,
                            "g_watch_landscape_watch_time"
                        ) + featureParams.getIntParam("duration"),
                        false
                    )
                    return
                }
                return
            } else {
                return
            }

            "livesdk_screen_rotate" -> {
                // The rotation direction sets g_watch_orientation to 0 for portrait and 1 for
                // landscape, the same encoding livesdk_live_play uses; any other type leaves the
                // flag unchanged.
                val stringParam = featureParams.getStringParam("type")
                if (stringParam == "landscape_to_portrait") {
                    WatchTagGroup.setFeature("g_watch_orientation", 0, false)
                    return
                } else if (stringParam == "portrait_to_landscape") {
                    WatchTagGroup.setFeature("g_watch_orientation", 1, false)
                    return
                } else {
                    return
                }
            }

            "livesdk_like" -> {
                // Likes sent by the anchor are not counted. Otherwise like_amount is added, so a
                // count of 3 and a like_amount of 5 store 8.
                if (featureParams.getStringParam("from_user_type") != "anchor") {
                    WatchTagGroup.setFeature(
                        "g_watch_like_count",
                        FeatureCounterUtils.getFeatureCount(
                            WatchTagGroup,
                            "g_watch_like_count"
                        ) + featureParams.getIntParam("like_amount"),
                        false
                    )
                    return
                }
                return
            }

            "livesdk_explore_request_finish" -> if ((featureParams.getStringParam("request_type")
                    ?: "") == "loadmore"
            ) {
                // A drawer load-more request adds one to both the per-room and the app-wide
                // counter; other request types are ignored.
                WatchTagGroup.setFeature(
                    "g_watch_drawer_loadmore_time_room",
                    FeatureCounterUtils.getFeatureCount(
                        WatchTagGroup,
                        "g_watch_drawer_loadmore_time_room"
                    ) + 1,
                    false
                )
                WatchTagGroup.setFeature(
                    "g_watch_drawer_loadmore_time_app",
                    FeatureCounterUtils.getFeatureCount(
                        WatchTagGroup,
                        "g_watch_drawer_loadmore_time_app"
                    ) + 1,
                    false
                )
                return
            } else {
                return
            }

            "livesdk_live_loadmore" -> if (ValueConverter.toBoolean(featureParams.getParam("is_landscape")) == true) {
                // is_landscape goes through ValueConverter.toBoolean and is counted only when that
                // yields true, so a missing or false value adds nothing.
                WatchTagGroup.setFeature(
                    "g_watch_landscape_loadmore_time",
                    FeatureCounterUtils.getFeatureCount(
                        WatchTagGroup,
                        "g_watch_landscape_loadmore_time"
                    ) + 1,
                    false
                )
                return
            } else {
                return
            }

            "livesdk_live_duration" -> {
                // The duration event zeroes the per-room counters and the like count. It also
                // resets the definition from initial_definition for any live type, unlike the
                // selection branch, which is limited to screen share.
                WatchTagGroup.setFeature("g_watch_drawer_loadmore_time_room", 0, false)
                WatchTagGroup.setFeature("g_watch_drawer_count_room", 0, false)
                WatchTagGroup.setFeature("g_watch_like_count", 0, false)
                WatchTagGroup.setFeature(
                    "g_watch_definition",
                    featureParams.getStringParam("initial_definition")
                )
                return
            }

            "livesdk_explore_click" -> {
                // Each drawer open adds to both the app-wide and the per-room total; only the
                // per-room one is zeroed when a room is played or its duration is reported.
                WatchTagGroup.setFeature(
                    "g_watch_drawer_count_app",
                    FeatureCounterUtils.getFeatureCount(
                        WatchTagGroup,
                        "g_watch_drawer_count_app"
                    ) + 1,
                    false
                )
                WatchTagGroup.setFeature(
                    "g_watch_drawer_count_room",
                    FeatureCounterUtils.getFeatureCount(
                        WatchTagGroup,
                        "g_watch_drawer_count_room"
                    ) + 1,
                    false
                )
                return
            }

            "livesdk_live_play" -> {
                // is_multi_stream_room is stored as read, and then the per-room counters are
                // zeroed for the newly played room.
                WatchTagGroup.setFeature(
                    "g_watch_multi_canvas",
                    featureParams.getIntParam("is_multi_stream_room"),
                    false
                )
                WatchTagGroup.setFeature("g_watch_drawer_loadmore_time_room", 0, false)
                WatchTagGroup.setFeature("g_watch_drawer_count_room", 0, false)
                WatchTagGroup.setFeature("g_watch_like_count", 0, false)

                // Only a play reached from the game drawer tab, with is_from_draw_req exactly "0",
                // counts toward g_watch_drawer_game_ct_app; a missing parameter never matches.
                if ((featureParams.getStringParam(
                        "is_from_draw_req"
                    ) == "0") && (featureParams.getStringParam("from_drawer_tab") == "game")
                ) {
                    WatchTagGroup.setFeature(
                        "g_watch_drawer_game_ct_app",
                        FeatureCounterUtils.getFeatureCount(
                            WatchTagGroup,
                            "g_watch_drawer_game_ct_app"
                        ) + 1,
                        false
                    )
                }

                // Orientation is taken from the room at play time, 0 for portrait and 1 for
                // landscape; any other value keeps the previous flag.
                val roomOrientation = featureParams.getStringParam("room_orientation")
                if (roomOrientation == "portrait") {
                    WatchTagGroup.setFeature("g_watch_orientation", 0, false)
                    return
                } else if (roomOrientation == "landscape") {
                    WatchTagGroup.setFeature("g_watch_orientation", 1, false)
                    return
                } else {
                    return
                }
            }
        }
    }
}
