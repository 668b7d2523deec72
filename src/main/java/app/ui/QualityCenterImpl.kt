/*
 * Turns bandwidth-probe callbacks into a push-stream quality choice for the owning
 * StreamQualityCenter, and forwards probe events and JSON reports to analytics. onProbeResult
 * starts from the center's default video-quality result. After a MANUAL probe with status 1 it
 * swaps in the recommended quality. If nothing maps, it picks a gear from the room's push-stream
 * info by measured bitrate. It then stops the speed-test countdown, and either dispatches a task
 * with the chosen quality or notifies failure, leaving the decision state STOPPED either way.
 * onResult relays progress to the center's speedTestListener when one is set.
 */
package app.ui

import com.bytedance.android.live.broadcast.model.PushStreamInfo
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.livesetting.game.GameLiveBroadcastSpeedDetectionUploadMappingSetting
import com.bytedance.android.livesdk.livesetting.game.TtliveGameEnableCategoryGearsSetting
import com.bytedance.android.livesdk.livesetting.game.UploadSpeedDetectionMapping
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import kotlin.jvm.internal.AwS272S0300000_26
import org.json.JSONObject

/**
 * Holds no state of its own; every callback reads or changes the StreamQualityCenter passed in.
 */
class QualityCenterImpl(val center: StreamQualityCenter) : ProbeCallback {
    override fun onVideoQualityResult(result: VideoQualityResult) {
        Logger.info("StreamQualityCenterImpl", "onVideoQualityResult -> $result")
    }

    /**
     * Progress updates are only logged when the center has no speedTestListener.
     */
    override fun onResult(result: BwProbeProgress) {
        Logger.info("StreamQualityCenterImpl", "onResult -> $result")
        val listener = center.speedTestListener
        if (listener != null) {
            listener.onStateChanged(result)
        }
    }

    /**
     * A null result skips the manual recommendation and the bitrate fallback, and if a quality was
     * still found it takes the second dispatch branch below.
     */
    override fun onProbeResult(result: BwProbeResult?) {
        Logger.info("StreamQualityCenterImpl", "onProbeResult -> $result")
        val center = this.center
        val videoQualityResult = center.videoQualityManager.defaultVQResult
        Logger.info(
            "StreamQualityCenterImpl",
            "getTTLHStreamQualityResult -> $videoQualityResult"
        )
        // The default result may map to null, which is what opens the bitrate fallback further
        // down.
        var video = StreamQualityCenter.mapToQuality(videoQualityResult)
        val origin = result?.origin
        // Status 1 is the value this method checks to apply the recommendation, to run the bitrate
        // fallback and to pick between the two dispatch branches.
        if (origin == SpeedTestMode.MANUAL && result != null && result.finishResultStatus == 1) {
            val manager = center.videoQualityManager
            // The recommendation is requested as if the room had no issues.
            val roomState = SpeedTestRoomState()
            roomState.hadIssues = false
            val recommendVQResult = manager.getRecommendVQResult(roomState)
            Logger.info(
                "StreamQualityCenterImpl",
                "handleVideoQualityProbeResult, manual select before recommendQualityResult-> $recommendVQResult, videoQualityResult-> $video"
            )
            val recommendQuality = StreamQualityCenter.mapToQuality(recommendVQResult)
            // The update time is persisted only when the recommendation maps to a quality;
            // otherwise the default result stays.
            if (recommendQuality != null) {
                center.selectQualityDecision(recommendQuality, ProbeState.MANUAL_PROBE_APPLY)
                GameSpeedTestPersistHelper.setLastUpdateTime(System.currentTimeMillis())
                video = recommendQuality
            }
        }
        Logger.info(
            "StreamQualityCenterImpl",
            "handleVideoQualityProbeResult after, probeResult-> $result, videoQualityResult-> $video"
        )
        var videos = video
        if (video != null) {
            // Remapping through QualityMapper2 can yield null, which sends even a known quality
            // into the fallback.
            videos = QualityMapper2.mapQuality(video)
        }
        var videoQualityResult2 = videos
        // The fallback needs status 1 and a RoomCreateInfo in the global data channel; without
        // either, the result stays null and the failure path runs.
        if (videos == null) {
            videoQualityResult2 = videos
            if (result != null && result.finishResultStatus == 1) {
                val roomCreateInfo = DataChannelGlobal.instance.getData(
                    RoomCreateInfoKey::class.java
                ) as RoomCreateInfo?
                if (roomCreateInfo != null) {
                    // Scales the probe bitrate by 1024/8, so 4000 becomes 512000, to compare
                    // against thresholds converted by BitrateConverter.mbpsToBytesPerSecond.
                    val bandwidth = result.bitrate.toLong() * 1024 / 8
                    val mapping: UploadSpeedDetectionMapping = GameLiveBroadcastSpeedDetectionUploadMappingSetting.value
                    // Bands are half-open and ascending: below sd_min gives ld, from sd_min up to
                    // hd_min gives sd, and so on up to uhd_60 at or above uhd_60_min; the chain
                    // relies on the setting's thresholds increasing.
                    val key = if (bandwidth < BitrateConverter.mbpsToBytesPerSecond(mapping.sd_min)) {
                        "ld"
                    } else if (bandwidth >= BitrateConverter.mbpsToBytesPerSecond(mapping.sd_min) &&
                        bandwidth < BitrateConverter.mbpsToBytesPerSecond(mapping.hd_min)
                    ) {
                        "sd"
                    } else if (bandwidth >= BitrateConverter.mbpsToBytesPerSecond(mapping.hd_min) &&
                        bandwidth < BitrateConverter.mbpsToBytesPerSecond(mapping.hd_60_min)
                    ) {
                        "hd"
                    } else if (bandwidth >= BitrateConverter.mbpsToBytesPerSecond(mapping.hd_60_min) &&
                        bandwidth < BitrateConverter.mbpsToBytesPerSecond(mapping.uhd_min)
                    ) {
                        "hd_60"
                    } else if (bandwidth >= BitrateConverter.mbpsToBytesPerSecond(mapping.uhd_min) &&
                        bandwidth < BitrateConverter.mbpsToBytesPerSecond(mapping.uhd_60_min)
                    ) {
                        "uhd"
                    } else if (bandwidth >= BitrateConverter.mbpsToBytesPerSecond(mapping.uhd_60_min)) {
                        "uhd_60"
                    } else {
                        "ld"
                    }
                    // A bare Quality with only sdkKey set, since QualityRank compares by key
                    // alone.
                    val quality = PushStreamInfo.Quality()
                    quality.sdkKey = key
                    val targetRank = QualityRank(quality)
                    // Gears come from the map entry keyed 4L; with the category-gears setting
                    // enabled they are built by GearConverter from multiQualities instead of taken
                    // from qualityList.
                    val auto = roomCreateInfo.pushStreamInfoMap?.get(4L)
                    var qualityList: List<PushStreamInfo.Quality>? = null
                    if (auto != null) {
                        qualityList = if (TtliveGameEnableCategoryGearsSetting.isEnable) {
                            val multiQualities = auto.multiQualities
                            GearConverter.convert(multiQualities)
                        } else {
                            auto.qualityList
                        }
                    }
                    val list: MutableList<PushStreamInfo.Quality>
                    if (qualityList == null || qualityList.isEmpty()) {
                        videoQualityResult2 = null
                    } else {
                        list = ArrayList<PushStreamInfo.Quality>()
                        for (item in qualityList) {
                            // Drops auto and origin entries (case-sensitive, as ignoreCase is
                            // false) and any entry whose sdkKey is null or blank.
                            if (!item.sdkKey.equals("auto", false) && !item.sdkKey.equals("origin", false)) {
                                val sdkKey = item.sdkKey
                                if (sdkKey != null && !sdkKey.isBlank()) {
                                    list.add(item)
                                }
                            }
                        }
                        if (list.isEmpty()) {
                            videoQualityResult2 = null
                        } else {
                            // Each gear is wrapped in QualityRank so ListSorter2 and the loop
                            // below can order them by sdkKey.
                            val list2 = ArrayList<QualityRank>()
                            val size = list.size
                            for (index in 0 until size) {
                                list2.add(QualityRank(ListProtector.get(list, index) as PushStreamInfo.Quality))
                            }
                            ListSorter2.sort(list2)
                            var video2: PushStreamInfo.Quality? = null
                            val size2 = list2.size
                            // Keeps the last gear in sorted order that ranks at or below the
                            // target. For example, if the list is sorted ascending with target hd
                            // and gears ld, sd and hd_60, then ld and sd both pass and hd_60
                            // returns -1, so sd is chosen.
                            for (index in 0 until size2) {
                                if (targetRank.compareTo(ListProtector.get(list2, index) as QualityRank) >= 0) {
                                    video2 = ListProtector.get(list2, index) as PushStreamInfo.Quality
                                }
                            }
                            // When no gear ranks at or below the target, the last sorted gear is
                            // used instead.
                            if (video2 == null) {
                                video2 = ListUtils17.last(list2) as PushStreamInfo.Quality?
                            }
                            videoQualityResult2 = video2
                        }
                    }
                }
            }
        }
        Logger.info("StreamQualityCenterImpl", "checkStreamQualityInCreateInfo, videoQualityResult-> $videoQualityResult2")
        // The countdown is stopped on every path that reaches here, success or failure.
        center.stopSpeedTestCountDown()
        // Both branches pass the quality, center and probe result to AwS272S0300000_26 and differ
        // only in its last argument, chosen by whether finishResultStatus is 1; the decision state
        // is set to STOPPED after dispatching.
        if (videoQualityResult2 != null) {
            if (result != null && result.finishResultStatus == 1) {
                val quality = videoQualityResult2
                val center2 = center
                TaskDispatcher.dispatch(AwS272S0300000_26(quality, center2, result, 36))
                center.setDecisionState(DecisionState.STOPPED)
                return
            } else {
                val quality2 = videoQualityResult2
                val center3 = center
                TaskDispatcher.dispatch(AwS272S0300000_26(quality2, center3, result, 35))
                center.setDecisionState(DecisionState.STOPPED)
                return
            }
        }
        // With no quality, callbacks get PROBE_RESULT_ERROR with the origin as it is, possibly
        // null, while the failure report substitutes AUTO for a null origin.
        center.setDecisionState(DecisionState.STOPPED)
        val origin2: SpeedTestMode? = result?.origin
        val errcode: SpeedTestError = SpeedTestError.PROBE_RESULT_ERROR
        center.notifyCallbacks(origin2, errcode)
        val origin3 = result?.origin ?: SpeedTestMode.AUTO
        center.reportDecisionFailed(origin3, errcode)
    }

    override fun onProbeStarted(
        state: ConnectionState3,
        mode: SpeedTestMode
    ) {
        Logger.info("StreamQualityCenterImpl", "onStateChanage -> $state")
    }

    /**
     * Events without a name are only logged; otherwise every JSON key is copied into the event,
     * value first, before it is sent.
     */
    override fun onEvent(eventName: String?, params: JSONObject?) {
        Logger.info("StreamQualityCenterImpl", "getVideoQualityStrategyManager onEvent -> $eventName, $params")
        if (eventName != null) {
            val createEvent = LiveEventFactory.createEvent(eventName)
            createEvent.setChannelGlobals()
            if (params != null) {
                val iterator = params.keys()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    createEvent.putValue(params.get(next), next)
                }
            }
            createEvent.send()
        }
    }

    /**
     * A null params makes the !! throw inside the try, which is only logged, and the null is still
     * passed on to report.
     */
    override fun onJsonReport(params: JSONObject?) {
        try {
            params!!.put("live_platform_version", PlatformInfo4.version())
        } catch (e: Throwable) {
            Logger.error("StreamLog", e)
        }
        ServiceLocator26.get<IPullStreamService>(IPullStreamService::class.java).getPlayerSession()
            .report(params, true)
    }
}
