/*
 * Measures frame fluency while a feed card is slid or watched and reports it as a
 * livesdk_preview_fluency event. startReport stores the current card, clears the extra fields,
 * starts the monitor and notes the start time. The monitor's listeners keep the latest fps and
 * frame-drop map in fields. reportFluency, once a caller has set the target card, applies the
 * scene rule, buckets the frame drops, derives drop ratios and adds room details from whichever
 * card is live. Once started is set, later startReport calls return early.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkFeedPreviewAddMultiGuestParamsSetting
import com.bytedance.android.livesdkapi.host.IHostWatch
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.liveMgCoverShowStyle
import com.ss.android.ugc.aweme.feed.model.newLiveRoomDataExt
import com.ss.android.ugc.aweme.follow.presenter.RoomStruct
import org.json.JSONObject

/**
 * 直播卡片滑动/观看的fluency监控
 */
class PreviewFluencyReporter(val scene: String) : LiveEventMarker2 {
    /**
     * The monitor name embeds the scene; "preview_slide" gives live_preview_fluency_preview_slide.
     */
    val fluencyMonitor = ChatLoadStateObserver(
        "live_preview_fluency_$scene",
        true
    )
    var startTime: Long = 0
    var endTime: Long = 0
    var started = false

    /**
     * fps and frameDrops are written only by the monitor listeners registered in init; while
     * frameDrops is null, reportFluency sends nothing.
     */
    var fps: Double = 0.0
    var frameDrops: JSONObject? = null

    // 当前卡片的aweme
    var currentAweme: Aweme? = null
    // 目标切换卡片的aweme
    var targetAweme: Aweme? = null

    /**
     * Durations in milliseconds are multiplied by this rate and divided by 1000; 2000 ms at a rate
     * of 60 gives 120.
     */
    private val samplingRate: Int by lazy(SamplingRateInitializer())

    companion object

    val extraFields = mutableMapOf<String, String>()


    init {
        fluencyMonitor.addValueListener {
            fps = it
        }
        fluencyMonitor.addResultListener {
            frameDrops = it
        }
        // The same placeholder, a JSON object with "empty" set to true, goes to the holder if
        // there is one and to the monitor itself; runCatching covers the checked exception that
        // JSONObject.put declares.
        val emptyListener = object : LiveCustomObsParam<JSONObject?>() {
            override fun obtain(): JSONObject? {
                return JSONObject().apply {
                    runCatching {
                        put("empty", true)
                    }
                }
            }
        }
        fluencyMonitor.holder?.listener = emptyListener
        fluencyMonitor.emptyListener = emptyListener
    }

    fun reportFluency(isSwitchAweme: Boolean) {
        // Both cards must be set; startReport clears targetAweme, so a caller must set it again
        // before this runs.
        val current = currentAweme ?: return
        val target = targetAweme ?: return

        if (!current.isLive && !target.isLive) {
            // 两个都不是直播卡片
            return
        }
        // 1. slide场景，只有切换到不同的直播卡片才上报
        // 2. watch场景，只上报未切换的场景
        if (scene == "preview_slide") {
            // A slide is reported only between cards with different ids, a watch only while the id
            // is unchanged; any other scene skips both checks.
            if (current.aid == target.aid) {
                return
            }
        } else if (scene == "preview_watch") {
            if (current.aid != target.aid) {
                return
            }
        }
        // Duration runs from startReport to now.
        endTime = System.currentTimeMillis()
        val totalDuration = endTime - startTime
        val params = ParamsBuilder()
        // All building and sending happens inside this block, so a null frame-drop map produces no
        // event.
        frameDrops?.run {
            val maxSamplingRate = samplingRate
            var totalDrawingDur = totalDuration.toFloat() * maxSamplingRate / 1000.0f

            var drop3 = 0
            var drop7 = 0
            var drop16 = 0
            var drop25 = 0
            var drop41 = 0
            var dropTotal = 0
            var totalDrawingTime = 0
            var drop3DrawingTime = 0
            var drop7DrawingTime = 0
            var drop16DrawingTime = 0
            var drop25DrawingTime = 0
            var drop41DrawingTime = 0
            // Keys are drop levels as strings and values are counts; keys that are not numbers are
            // skipped, and levels 0 to 2 count only toward the totals. Key "10" with count 4 adds
            // 4 to drop7, 40 to drop7DrawingTime and 44 to totalDrawingTime.
            keys().forEach { dropLevel ->
                val dropCount: Int = optInt(dropLevel)
                dropLevel.toIntOrNull()?.let {
                    if (it in 3..6) {
                        drop3 += dropCount
                        drop3DrawingTime += it * dropCount
                    } else if (it in 7..15) {
                        drop7 += dropCount
                        drop7DrawingTime += it * dropCount
                    } else if (it in 16..24) {
                        drop16 += dropCount
                        drop16DrawingTime += it * dropCount
                    } else if (it in 25..40) {
                        drop25 += dropCount
                        drop25DrawingTime += it * dropCount
                    } else if (it >= 41) {
                        drop41 += dropCount
                        drop41DrawingTime += it * dropCount
                    }
                    dropTotal += dropCount
                    //计算掉帧的时间
                    totalDrawingTime += (1 + it) * dropCount
                }
            }
            val total = totalDrawingTime.toFloat()
            // Raising the expected time to the measured drop time caps the ratio below at 1.
            if (total > totalDrawingDur) {
                totalDrawingDur = total
            }
            // With 120 expected and 44 measured the rate is about 0.37.
            val uiDropRate = Math.min(total / totalDrawingDur, 1.0f) //界面掉帧率
            params.putSanitized("scene", scene)
            params.putDouble(fps, "fps")
            params.putInt(drop3, "drop_3")
            params.putInt(drop7, "drop_7")
            params.putInt(drop16, "drop_16")
            params.putInt(drop25, "drop_25")
            params.putInt(drop41, "drop_41")
            params.putInt(dropTotal, "drop_total")
            params.putLong(totalDuration, "duration")
            // The next value blends toward measured fps as drops grow: fps 50, rate 60 and drop
            // rate 0.5 give 55.
            params.putFloat(uiDropRate, "ui_drawing_dur_proportion")
            //统一采样新指标
            params.putDouble(
                (fps - maxSamplingRate) * uiDropRate + maxSamplingRate,
                "fps_total_sampling_android"
            )

            //ms/s 异常帧统计
            if (!isSwitchAweme) {
                // These per-mille ratios use the measured drop time, are skipped when switching
                // cards or when no drops were measured, and drop_3_duration_ratio sums every
                // bucket.
                if (totalDrawingTime > 0) {
                    params.putFloat(
                        (drop3DrawingTime + drop7DrawingTime + drop16DrawingTime + drop25DrawingTime + drop41DrawingTime) / total * 1000f,
                        "drop_3_duration_ratio"
                    )
                    params.putFloat(
                        (drop3DrawingTime) / total * 1000f,
                        "drop_3_7_duration_ratio"
                    )
                    params.putFloat(
                        (drop7DrawingTime) / total * 1000f,
                        "drop_7_16_duration_ratio"
                    )
                    params.putFloat(
                        (drop16DrawingTime) / total * 1000f,
                        "drop_16_25_duration_ratio"
                    )
                    params.putFloat(
                        (drop25DrawingTime) / total * 1000f,
                        "drop_25_41_duration_ratio"
                    )
                    params.putFloat(
                        (drop41DrawingTime) / total * 1000f,
                        "drop_41_duration_ratio"
                    )
                }
            }
            //ms/s 异常帧统计(按照统一采样可比较)
            if (totalDrawingDur > 0) {
                // The same ratios against the expected time are sent whether or not cards
                // switched.
                params.putFloat(
                    (drop3DrawingTime + drop7DrawingTime + drop16DrawingTime + drop25DrawingTime + drop41DrawingTime) / totalDrawingDur * 1000f,
                    "drop_3_duration_ratio_total_sampling_android"
                )
                params.putFloat(
                    (drop3DrawingTime) / totalDrawingDur * 1000f,
                    "drop_3_7_duration_ratio_total_sampling_android"
                )
                params.putFloat(
                    (drop7DrawingTime) / totalDrawingDur * 1000f,
                    "drop_7_16_duration_ratio_total_sampling_android"
                )
                params.putFloat(
                    (drop16DrawingTime) / totalDrawingDur * 1000f,
                    "drop_16_25_duration_ratio_total_sampling_android"
                )
                params.putFloat(
                    (drop25DrawingTime) / totalDrawingDur * 1000f,
                    "drop_25_41_duration_ratio_total_sampling_android"
                )
                params.putFloat(
                    (drop41DrawingTime) / totalDrawingDur * 1000f,
                    "drop_41_duration_ratio_total_sampling_android"
                )
            }


            // extraFields is cleared at each startReport and filled by callers in between.
            params.putAllMap(extraFields)

            params.putString("scene", scene)
            if (scene == "preview_slide") {
                // sub_scene is slide_in when the target card is live and slide_out when it is not.
                val isSwitchInLive = target.isLive
                params.putString("sub_scene", if (isSwitchInLive) "slide_in" else "slide_out")
            }
            // 使用目标切换卡片的直播间信息，普通观看/卡片滑动出直播间是用当前的直播间信息
            val commonAweme = if (target.isLive) {
                // The target wins when it is live; otherwise the current card is used, and the
                // earlier check means it is then live.
                target
            } else {
                current
            }
            commonAweme?.run {
                // Room fields are added only for a live card whose room data is present.
                if (isLive) {
                    val liveRoom = newLiveRoomDataExt
                    if (liveRoom != null) {
                        params.putLong(liveRoom.id, "room_id")
                        params.putLong(liveRoom.anchorId, "author_id")
                        params.putString(
                            "live_type",
                            RoomStruct.getStreamType(liveRoom).logStreamingType
                        )
                        params.putString("request_id", requestId)
                        params.putString(
                            "live_play_session_id",
                            ServiceLocator.get(IHostWatch::class.java).getSessionId(liveRoom.id)
                        )

                        if (LiveSdkFeedPreviewAddMultiGuestParamsSetting.isEnable()) {
                            // guest_cnt falls back to 0 when any link of the chain is null, and is
                            // sent only while the setting is enabled.
                            params.putInt(
                                (liveRoom.multiLiveUserSettings
                                    ?.multiLiveUserApplySettings
                                    ?.multiGuestLayoutInfo
                                    ?.guestCnt ?: 0L).toInt(),
                                "guest_cnt"
                            )
                        }
                    }
                }

                // Cover fields are added only for a positive cover style.
                if (liveMgCoverShowStyle > 0) {
                    params.putString("mg_cover_type", "profile_voice")
                    params.putString("mg_cover_style", liveMgCoverShowStyle.toString())
                }
            }
            EventTracker43.trackEventAll("livesdk_preview_fluency", params.params)
        }
    }

    fun startReport(aweme: Aweme) {
        if (started) {
            return
        }
        // Clearing both cards drops any stale target from an earlier report.
        currentAweme = null
        targetAweme = null
        extraFields.clear()
        currentAweme = aweme
        fluencyMonitor.start()
        startTime = System.currentTimeMillis()
        started = true
    }
}
