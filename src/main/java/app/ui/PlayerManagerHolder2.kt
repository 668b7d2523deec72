/*
 * Implements PlayerControl for the friends feed by forwarding every call to one FlowStateManager,
 * which is created lazily over the component's mob params. prepare and playOrResume build a
 * PlayRequest, store it in lastPlayRequest and start it. playOrResume resumes instead when the
 * item matches that request or the player's current video model. tryPause saves position and
 * duration in PlayPositionRecorder.cache before pausing, and buildPlayRequest reads that cache to
 * choose a start position. preparePlay turns a built request into a PlayerConfigBuilder config for
 * setVideoRequest. Each build also drains AwemeEventLogger's timings into the perf map.
 */
package app.ui

import android.os.SystemClock
import android.view.Surface
import com.ss.android.ugc.aweme.feed.controller.IFeedMobParamsProvider
import com.ss.android.ugc.aweme.feed.model.Audio
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getCacheSourceType
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.player.FriendsV3PlayerManagerComponent
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.aweme.simkit.model.LoudnessStrategyConfig

class PlayerManagerHolder2(component: FriendsV3PlayerManagerComponent) : PlayerControl {

    /**
     * The component itself is the params provider. Its eventType feeds subTag, the offline check
     * and the request's event type.
     */
    val mobParamsProvider: IFeedMobParamsProvider = component

    private val arrayValue by lazy {
        Any().also { ConstantHolder.playerManager[it] = it }
    }

    /**
     * The player is created on the first getPlayer call, so the first control method called on
     * this holder creates it.
     */
    private val playerManager: Lazy<FlowStateManager> = lazy {
        PlayerManager(TiktokPlayerManager(mobParamsProvider))
    }

    fun getPlayer(): FlowStateManager {
        return playerManager.value
    }

    override fun reset(reason: String) {
        getPlayer().reset(reason)
    }

    /**
     * The position is cached only when aid, position and duration are all non-null, but the pause
     * runs in every case. buildPlayRequest later reads the cached entry.
     */
    override fun tryPause(current: FriendsFeedCell?) {
        FriendsLogger.logDebug("playerManager", "tryPause, aid=${current?.getAweme()?.aid}")

        val aid = current?.getAweme()?.aid
        val position = getPlayer().currentPosition
        val duration = getPlayer().duration
        StringBuilder()
                .append("recordPlayData, aid: ")
                .append(aid)
                .append(", position: ")
                .append(position)
                .append(", duration: ")
                .append(duration)
                .toString()
                .let {
                }
        if (aid != null && position != null && duration != null) {
            PlayPositionRecorder.cache.put(aid, ContinuePlayPosition(position, duration))
        }

        getPlayer().pausePlayback(false)
    }

    override fun addUiListener(listener: OnUIPlayListener?) {
        getPlayer().addUiListener(listener)
    }

    override fun setSurface(previewSurface: Surface?) {
        getPlayer().setSurface(previewSurface)
    }

    /**
     * Set by prepare and playOrResume and compared in playOrResume to choose between resume and
     * restart. It holds null when the item had no video.
     */
    private var lastPlayRequest: PlayRequest? = null

    /**
     * Does nothing when aid is null. If the item has no video, startPlay receives null.
     */
    override fun prepare(m: Aweme, videoPlayExtra: FriendsPlayExtra?) {
        if (m.aid != null) {
            FriendsLogger.logDebug("playerManager", "tryPlay, awemeId=${m.aid}")
            lastPlayRequest = buildPlayRequest(m, videoPlayExtra)
            getPlayer().startPlay(lastPlayRequest)
        }
    }

    /**
     * Returns null when video is null. Otherwise it first sets the video's sourceId to aid, which
     * playOrResume later compares through currentVideoModel()?.sourceId.
     */
    fun buildPlayRequest(currentAweme: Aweme, videoPlayExtra: FriendsPlayExtra?): PlayRequest? {
        var playRequest: PlayRequest? = null
        if (currentAweme.video != null) {
            currentAweme.video?.sourceId = currentAweme.aid

            val playItem = PlayConfigFactory.create()
            if (DebugSwitch.isEnabled()) {
                val desc = currentAweme.desc
                if (desc != null && desc.length > 0) {
                    desc.substring(0, Math.min(6, currentAweme.desc.length))
                }
            }
            playItem.useSuperResolution = true
            playItem.subTag = mobParamsProvider.eventType
            playItem.tag = "social_friends_tab_v3"
            playItem.loop = true
            StringBuilder()
                    .append("tryPlay, useSuperResolution\uff1a")
                    .append(true)
                    .append(" ,awemeid\uff1a")
                    .append(currentAweme.aid)
                    .toString()

            val strategyLevel: Int
            val useDefaultStrategy: Boolean
            // The pair 36/false is used only when the bitrate experiment is on and the gear
            // strategy is off. Every other case gets 31/true.
            if (BitrateExperiment.isEnabled() && !GearStrategyHelper.isEnabled()) {
                strategyLevel = 36
                useDefaultStrategy = false
            } else {
                strategyLevel = 31
                useDefaultStrategy = true
            }
            playItem.useDefaultStrategy = useDefaultStrategy
            playItem.strategyLevel = strategyLevel
            playItem.gearStrategy = GearStrategyHelper.getGearStrategy(currentAweme)

            // Example: duration 15000 counts as short, and 15001 counts as short only for a loop
            // video.
            val isShortVideo = currentAweme.video.duration <= 15000 || AwemeChecker.isLoopVideo(currentAweme)
            // Always false when the flag is off. When it is on, it is true for the
            // offline_mode_page event type or for an offline-mode cache source.
            val shouldSkipStartPosition = if (FriendsV3Flags.enableStartPositionCheckOfflineVideo()) {
                mobParamsProvider.eventType == "offline_mode_page" ||
                        currentAweme.getCacheSourceType() == CacheSourceType2.OFFLINE_MODE.ordinal
            } else {
                false
            }

            // Resume from the recorded position only if enough of the video is left
            val aid = currentAweme.aid
            var startPosition = 0
            if (aid != null) {
                val record = PlayPositionRecorder.cache.get(aid)
                // Example: position 3000 with duration 10000 leaves 7000, so playback starts at
                // 3000. Position 400, or 9000 out of 10000, gives 0. The record is not removed
                // here.
                if (record != null && record.position >= 500L && record.duration - record.position >= 2000L) {
                    startPosition = record.position.toInt()
                }
            }

            // The arguments are positional. The flag after isShortVideo is true for MediaChecker
            // matches or photo mode, and srDowngrade is false when videoPlayExtra is null.
            playRequest = PlayRequest(
                    currentAweme.video,
                    currentAweme.audio,
                    VideoBitrate2.SuperHigh,
                    startPosition,
                    playItem,
                    DefaultParamProvider.getBandwidthConfig(currentAweme, LifecycleState6.INITIALIZED.id),
                    DefaultParamProvider.getPreloadParam(currentAweme),
                    isShortVideo,
                    MediaChecker.check(currentAweme) || AwemeChecker.isPhotoMode(currentAweme),
                    AwemeTypeChecker.check(currentAweme),
                    currentAweme.isTikTokStory,
                    AwemeChecker.isPhotoMode(currentAweme),
                    currentAweme.musicBeginTime,
                    shouldSkipStartPosition,
                    videoPlayExtra?.srDowngrade ?: false,
                    false,
                    currentAweme.awemeType,
                    mobParamsProvider.eventType,
                    currentAweme.isAd
            )

            // Ad params go in first, then the timings, then the pr_* settings. A later put
            // replaces an earlier key of the same name. Ad traffic also notifies AdTrafficTracker
            // once per build.
            val perfMap = HashMap<String, Any>()
            if (currentAweme.isAdTraffic()) {
                AdTrafficTracker.instance.onRequest()
                val adParams = AdPerfParams.build(currentAweme)
                if (adParams != null) {
                    perfMap.putAll(adParams)
                }
            }
            // takeTimings resets the logger, so every build, preparePlay's included, consumes the
            // timings, and the next build sees zeros.
            perfMap.putAll(AwemeEventLogger.takeTimings())
            val prEnable = PreRenderSettings.prEnable()
            val prScroll = PreRenderSettings.prScroll()
            val prBp = PreRenderSettings.prBp()
            val prCd = PreRenderSettings.prCd()
            val prFrc = PreRenderSettings.prFrc()
            val prCcs = PreRenderSettings.prCcs()
            val prSd = PreRenderSettings.prSd()
            val prSf = PreRenderSettings.prSf()
            perfMap["pr_enable"] = prEnable
            perfMap["pr_scroll"] = prScroll
            perfMap["pr_bp"] = prBp
            perfMap["pr_cd"] = prCd
            perfMap["pr_frc"] = prFrc
            perfMap["pr_ccs"] = prCcs
            perfMap["pr_sd"] = prSd
            perfMap["pr_sf"] = prSf
            // These three fields are set after construction, so they hold these fixed values
            // whatever the constructor sets.
            playRequest.playPerfMap = perfMap
            playRequest.prerenderEnabled = false
            playRequest.bytedVc1Score = 0.0f
            playRequest.isMandatoryScenes = false
        }
        return playRequest
    }

    /**
     * setVideoRequest receives null when aid or video is null. Otherwise the built request's
     * fields are copied into the config, with fallbacks for a null request: start 0, strategy
     * level 0, gear strategy 0 and false flags. lastPlayRequest is not updated here.
     */
    fun preparePlay(aweme: Aweme, videoPlayExtra: FriendsPlayExtra?) {
        val pl = getPlayer()
        pl.setVideoRequest(aweme.aid?.let {
            aweme.video?.let {
                val request = buildPlayRequest(aweme, videoPlayExtra)
                val startPosition = request?.startPosition
                val hardwareDecode = request?.playConfig?.hardwareDecode
                val enableReuse = request?.playConfig?.enableReuse
                val videoBitrate = request?.bitrate?.resolution
                // Loop, tag and subTag are set on this priority before it is assigned to the
                // config.
                val priority = PlayerPriority.Normal
                val isLoop = request?.playConfig?.loop
                val useDefaultStrategy = request?.playConfig?.useDefaultStrategy
                val strategyLevel = request?.playConfig?.strategyLevel
                val tag = request?.playConfig?.tag
                val subTag = request?.playConfig?.subTag
                priority.setLoop(isLoop == true)
                priority.setTag(tag)
                priority.setSubTag(subTag)
                val startPerfTimeMS = SystemClock.elapsedRealtime()
                val request2 = PlayerConfigBuilder()
                request2.config.video = VideoUrlUtils.toSimVideo(aweme.video)
                request2.config.startPosition = startPosition ?: 0
                request2.config.enableReuse = enableReuse == true
                request2.config.resolution = videoBitrate
                request2.config.needVideoHead = false
                request2.config.priority = priority
                request2.config.loop = isLoop == true
                request2.setSubTag(subTag)
                request2.config.headers = request?.playConfig?.headers
                request2.config.needSetCookie = aweme.video.isNeedSetCookie
                request2.config.useDefaultStrategy = useDefaultStrategy == true
                request2.config.strategyLevel = strategyLevel ?: 0
                request2.config.hardwareDecode = hardwareDecode == true
                request2.config.audios = Audio.convertToSimAudio(
                        aweme.video, aweme.audio, "tryPlay", VideoKeyUtils.getVideoKey(aweme.video))
                request2.config.preloadParam = request?.preloadParam
                request2.config.isShortVideo = request != null && request.isShortVideo
                // Example: an extra with srDowngrade true gives "DOWN", and a null extra or a null
                // request gives "UP".
                request2.config.srMode = if (request != null && request.srDowngrade) "DOWN" else "UP"
                request2.config.startPerfTimeMS = startPerfTimeMS
                request2.config.playPerfMap = request?.playPerfMap
                request2.config.gearStrategy = request?.playConfig?.gearStrategy ?: 0
                request2.config.bytedVc1Score = request?.bytedVc1Score ?: 0.0f
                request2.config.isMandatoryScenes = request?.isMandatoryScenes ?: false
                request2.config.isAd = aweme.isAd
                val loudnessConfig: LoudnessStrategyConfig = LoudnessSettings.config
                request2.config.loudnessFuture = LoudnessPredictor.predict(VideoKeyUtils.getVideoKey(aweme.video))
                request2.config.shouldOptNetErrorUi = ConfigSetting.shouldOptNetErrorUi

                // The bandwidth fields and the video header are set only when the request carries
                // a bitrate config.
                request?.bitrateConfig?.let { bandwidth ->
                    request2.config.lowerKBps = bandwidth.lowerKBps
                    request2.config.upperKBps = bandwidth.upperKBps
                    request2.config.decreasePercent = bandwidth.decreasePercent
                    request2.config.firstConfKBps = bandwidth.firstConfKBps
                    request2.config.increasePercent = bandwidth.increasePercent
                    request2.config.videoHeader =
                            VideoUrlUtils.buildVideoHeader(bandwidth.headerInfo, aweme.video.pb2AwemeMillis)
                }

                request2.build()
            }
        })
    }

    /**
     * Needs both aid and current. Resume is chosen when the last request's video aid or the
     * current model's sourceId equals the aid. Since buildPlayRequest sets sourceId to aid, a
     * previously built item matches.
     */
    override fun playOrResume(currentAweme: Aweme, videoPlayExtra: FriendsPlayExtra?, current: FriendsFeedCell?) {
        if (currentAweme.aid != null && current != null) {
            val isPlayResume =
                    (currentAweme.aid != null &&
                            (lastPlayRequest?.video?.aid == currentAweme.aid ||
                                    playerManager.value.currentVideoModel()
                                            ?.sourceId == currentAweme.aid)
                            )
            if (isPlayResume) {
                FriendsLogger.logDebug("playerManager", "playOrResume, resumePlay, awemeId=${currentAweme.aid}")
                getPlayer().resumePlay()
            } else {
                FriendsLogger.logDebug("playerManager", "playOrResume, tryPlay, awemeId=${currentAweme.aid}")
                // Only a cell that is a PlayerContainerHost is paused before the new request
                // starts.
                when (current) {
                    is PlayerContainerHost -> current?.pausePlayback()
                }
                lastPlayRequest = buildPlayRequest(currentAweme, videoPlayExtra)
                getPlayer().startPlay(lastPlayRequest)
            }
        }
    }
}
