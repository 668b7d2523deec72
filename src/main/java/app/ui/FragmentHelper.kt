package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.tasks.ABuildConfig
import app.tasks.PreGetConfigRunnable
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.broadcast.GetProgressiveResultsChannel
import com.bytedance.android.livesdk.broadcast.IsBroadcastPreviewCurrentSceneChannel
import com.bytedance.android.livesdk.broadcast.IsSpeedTestingChannel
import com.bytedance.android.livesdk.broadcast.OpenProbeForKeyUserChannel
import com.bytedance.android.livesdk.broadcast.PreScheduleStreamChannel
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.LiveSpeedTestStart
import com.bytedance.android.livesdk.livesetting.broadcast.BroadcastSpeedTestCountdownTimerSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewManualSpeedTestSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewNetworkSpeedMaxTimesSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewNetworkSpeedSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewNetworkSpeedThresholdSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewNetworkSpeedTimeoutSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewProbeGoodNetworkBottomLine
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewProbeMemoryCacheTimeSetting
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewProbeNormalNetworkBottomLine
import com.bytedance.android.livesdk.livesetting.broadcast.LivePreviewProbeOptV2Setting
import com.bytedance.android.livesdk.livesetting.broadcast.LiveSpeedTestNewStrategySetting
import com.bytedance.android.livesdk.livesetting.broadcast.M2LEnablePreGetConfig
import com.bytedance.android.livesdk.livesetting.broadcast.M2LiveEnableGsonParserSettings
import com.bytedance.android.livesdk.livesetting.broadcast.M2LiveEnableTinyJsonOptSettings
import com.bytedance.android.livesdk.livesetting.broadcast.OptimizePreRequestSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHAndroidAdaptiveABConfig
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHAndroidAdaptiveConfig
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHAndroidGearAdaptiveConfig
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHDisableRunningProbeGearRestrict
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHDisableUpdateProbeStatusReadCache
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHLiveABSettings
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHProbeAlignReportProbeResult
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHProbeAppContextSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHProbeCacheCheckNetType
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHProbeCacheCheckProtocol
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHProbeCacheSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHProbeCacheValidDaysSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHProbeStartNewObjectSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHPusherSplitProbeSwitch
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHSplitModuleRtcAppID
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHVideoQualityStrategyManagerSettings
import com.bytedance.android.livesdk.livesetting.broadcast.TTLSAnchorNetProbeSetting
import com.bytedance.android.livesdk.livesetting.broadcast.TTLSAnchorNetProbeSwitch
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicRtcAbParamsSetting
import com.bytedance.android.livesdk.media.ttlhadaptive.gear.config.TTLHGearAdaptiveConfig
import com.bytedance.android.livesdk.util.GlobalContext
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostStarshipStrategyService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.tiktok.lite.R
import com.ss.solution.gear_center.LyraxGearCenterConfig
import com.ss.solution.gear_center.LyraxGearLiveType
import com.ss.solution.gear_center.LyraxGearModel
import com.ss.solution.gear_center.LyraxGearScheduleData
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.livestreamv2.videoquality.controler.VideoQualityStrategyManagerV2
import com.ss.ttlivestreamer.livestreamv2.videoquality.portrait.VideoQualityPortrait
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeStageGearSelectConfig
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig
import kotlin.jvm.internal.AFwS205S0000000_26
import kotlin.jvm.internal.AwS588S0100000_26
import kotlin.text.a0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import webcast.api.creator.PreScheduleStream

class FragmentHelper(fragment: Fragment?) {
    @JvmField var preScheduleBundle: PreScheduleBundle? = null
    @JvmField var qualityConfigSet: QualityConfigSet? = null
    @JvmField var strategyManager: PerfDataListener? = null
    @JvmField var globalSwitchEnabled = false
    @JvmField var starShipAdaptiveEnabled = false
    @JvmField var gearStrategyEnabled = false
    @JvmField var newStructureEnabled = false
    @JvmField var speedTestState: ProbeListener? = null
    @JvmField var fragment: Fragment? = fragment
    @JvmField var dataChannel: DataChannel? = DataChannelUtils.of(fragment)
    @JvmField var enabled = true
    @JvmField val cachedLazyEngine: Lazy<*> = lazy(AFwS205S0000000_26.`get$arr$`(189))
    @JvmField val delayedTask = ABuildConfig(this, 119)
    @JvmField val probeListener = EngineStateListener(this)
    @JvmField val cachedLazyConfig: Lazy<*> = lazy(AFwS205S0000000_26.`get$arr$`(190))

    init {
        SpeedTestEnvironment.init()
        val channel = dataChannel
        if (channel != null) {
            channel.aG2(this.fragment, IsBroadcastPreviewCurrentSceneChannel::class.java, AwS588S0100000_26(this, 518))
            channel.XF2(this.fragment, LiveModeChannel::class.java, AwS588S0100000_26(this, 519))
            channel.XF2(this.fragment, LiveSpeedTestStart::class.java, AwS588S0100000_26(this, 520))
        }
        val engine = cachedLazyEngine.value as PreloadRegistry
        val context = this.fragment?.context
        if (context != null) {
            engine.init(context)
            (cachedLazyEngine.value as PreloadRegistry).addListener(probeListener)
            val adaptiveJson = TTLHAndroidAdaptiveConfig.value()
            LLogger.info("LiveSpeedTestAdapter", "initLoadStarShipEngine performance-adaptiveJsonStr: $adaptiveJson")
            // The star ship engine is only loaded (and the follow-up task started) when the adaptive switches are on.
            run loadStarShip@{
                val result = runCatching {
                    val adaptiveConfig = JSONObject(adaptiveJson).optJSONObject("ttlh_adaptive_config")
                    val baseConfig = adaptiveConfig?.optJSONObject("adaptive_base_config")
                    var newStarShip = -1
                    val adaptiveEnable: Int
                    val starShipEnable: Int
                    if (baseConfig != null) {
                        adaptiveEnable = baseConfig.optInt("ttlh_adaptive_enable")
                        starShipEnable = baseConfig.optInt("enable_starship")
                        newStarShip = baseConfig.optInt("enable_new_starship")
                    } else {
                        adaptiveEnable = -1
                        starShipEnable = -1
                    }
                    LLogger.info("LiveSpeedTestAdapter", "initLoadStarShipEngine performance-adaptiveSwitch: $adaptiveEnable, $starShipEnable, $newStarShip")
                    if (adaptiveEnable != 1 || starShipEnable != 1 && newStarShip != 1) {
                        return@loadStarShip
                    }
                    StarShipStrategyHolder.strategy.loadStarShipStrategy()
                    LLogger.info("LiveSpeedTestAdapter", "initLoadStarShipEngine execute loadStarShipStrategy ->")
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    LLogger.error("LiveSpeedTestAdapter", "initLoadStarShipEngine fail: ${error.message}")
                }
                this.fragment?.lifecycleScope?.launch(Dispatchers.IO, block = StarShipEngineTask())
            }
            val preGetEnabled = M2LEnablePreGetConfig.enabled()
            if (preGetEnabled) {
                val serverDeviceId = ServiceLocator.liveAppContext().getServerDeviceId()
                val rtcAppId = TTLHSplitModuleRtcAppID.getRtcAppID()
                var rtcParams = ""
                try {
                    val params = LinkedHashMap<Any?, Any?>()
                    val abParams = LinkMicRtcAbParamsSetting.getValue()
                    var parsedParams: Map<*, *> = emptyMap<Any?, Any?>()
                    if (StringUtils.isValid(abParams)) {
                        try {
                            parsedParams = JsonUtils.toMap(JSONObject(abParams ?: ""))
                        } catch (e: Throwable) {
                            // malformed params fall back to an empty map
                        }
                    }
                    params.putAll(parsedParams)
                    rtcParams = ViewUtils.toJsonString(JSONObject(params))
                } catch (e: Throwable) {
                    // rtc params stay empty on failure
                }
                val hostAppContext = ServiceManager.getService(IHostAppContext::class.java)
                val hostContext = hostAppContext?.context()
                val request = RtcConfigRequest(hostContext, rtcAppId, serverDeviceId, rtcParams, "video")
                RtcConfigExecutor.execute(PreGetConfigRunnable(request, preGetEnabled, 6))
            }
        }
    }

    @JvmField var startTime = -1L

    fun getPreScheduleStream(): PreScheduleStream? {
        return preScheduleBundle?.stream
    }

    fun getOrCreateSpeedTestManager(): PerfDataListener {
        var manager = strategyManager
        if (manager == null) {
            val settings = TTLHVideoQualityStrategyManagerSettings
            newStructureEnabled = settings.enableNewStructure()
            manager = if (newStructureEnabled) {
                VideoQualityStrategyManagerV2()
            } else {
                PerfDataSink()
            }
            val tracker = EventFactory.create("livesdk_ttlh_livecore_create")
            tracker.setLiveContextLog(dataChannel)
            val mode = (dataChannel?.cd0(LiveModeChannel::class.java) as LiveMode?) ?: LiveMode.VIDEO
            tracker.putValue(mode.logStreamingType, "live_type")
            tracker.putValue("VideoQualityStrategyManagerImpl_videolive", "report_from")
            tracker.send()
            manager.setStrategyCallback(StrategyCallback2(this))
            if (newStructureEnabled) {
                val configJson = settings.getConfigJson()
                LLogger.info("LiveSpeedTestAdapter", "createGearCenterConfig rawJson: $configJson")
                LLogger.info("LiveSpeedTestAdapter", "createGearCenterConfig context check: fragment=$fragment, fragment.context=${fragment?.context}, GlobalContext=${GlobalContext.getApplicationContext()}")
                val settingsJson = runCatching { JSONObject(configJson ?: "{}") }.getOrDefault(JSONObject())
                val liveType = LyraxGearLiveType.Stage
                val appId = ServiceLocator.liveAppContext().appId().toString()
                val anchorNetAppId = TTLSAnchorNetProbeSetting.getAnchorNetAppId()
                val versionName = ServiceManager.getService(IHostAppContext::class.java).getVersionName()
                val channel = ServiceManager.getService(IHostAppContext::class.java).getChannel()
                val serverDeviceId = ServiceLocator.liveAppContext().getServerDeviceId()
                val extraJson = JSONObject()
                val provider = ProbeConfigHolder.provider
                val extraValue = provider.getExtraValue()
                val extraValues = provider.getExtraValues()
                var context: Context? = null
                if (TTLHProbeAppContextSwitch.enableTTLHProbeAppContext()) {
                    LLogger.info("LiveSpeedTestAdapter", "createGearCenterConfig use host app context")
                    context = ServiceManager.getService(IHostAppContext::class.java).context()
                } else {
                    LLogger.info("LiveSpeedTestAdapter", "createGearCenterConfig use fragment context")
                    context = fragment?.context
                }
                val config = LyraxGearCenterConfig(liveType, appId, anchorNetAppId, versionName, channel,
                        serverDeviceId, extraJson, extraValue, extraValues, context, settingsJson,
                        GearCenterCallbacks.forIndex(16))
                LLogger.info("LiveSpeedTestAdapter", "createGearCenterConfig created")
                manager.initGearCenter(config)
            } else {
                manager.setProbeEventListener(ProbeEventListenerImpl())
                manager.setRoomInfoListener(ReportConfigB())
                var logReportConfig = settings.getLogReportConfig()
                val logConfig = LogConfigHolder.config
                val aLogReportEnabled = settings.isALogReportEnabled()
                val traceLogReportEnabled = settings.isTraceLogReportEnabled()
                if (AppConfig.debugMode) {
                    logReportConfig = 17
                }
                logConfig.sdkLogLevel = (logReportConfig and 0xf0) shr 4
                logConfig.enableALogReport = aLogReportEnabled
                logConfig.sdkTraceLogLevel = logReportConfig and 0xf
                logConfig.enableTraceLogReport = traceLogReportEnabled
                val bitrateConfig = settings.getBitrateConfig()
                val strategyConfig = settings.getStrategyConfig()
                val gearSelectConfig = settings.getGearSelectConfig()
                val configDraft = QualityConfigDraft()
                configDraft.strategyConfig = strategyConfig
                configDraft.bitrateConfig = bitrateConfig
                configDraft.gearSelectConfig = gearSelectConfig
                val configSet = QualityConfigSet(bitrateConfig, strategyConfig, gearSelectConfig, configDraft.enableFlag)
                qualityConfigSet = configSet
                configSet.liveType = LiveType.STAGE
                manager.setSceneListener(configSet)
            }
            strategyManager = manager
        }
        return manager
    }

    fun createProbeConfig() {
        val manager = getOrCreateSpeedTestManager()
        if (newStructureEnabled) {
            val stream = getPreScheduleStream()
            val data = if (stream == null) {
                LyraxGearScheduleData(false, -1, "", "", JSONObject(), null, null)
            } else {
                val gearModels = stream.streamResolutionListAll?.filterNotNull()?.map { resolution ->
                    val resolutionText = resolution.resolutionText ?: ""
                    LyraxGearModel(resolution.streamResolution, resolutionText, resolutionText,
                            resolution.resolutionDescribe ?: "", -1, -1, -1, resolution.minBitRate, -1, -1)
                }
                val canGoLive1080p = stream.canGolive1080p == 1L
                val netMode = stream.netMode.toInt()
                val speedProbeUrl = stream.speedProbeUrl ?: ""
                val sdkParams = try {
                    JSONObject(stream.sdkParams ?: "{}")
                } catch (e: Exception) {
                    JSONObject()
                }
                LyraxGearScheduleData(canGoLive1080p, netMode, "", speedProbeUrl, sdkParams, gearModels, null)
            }
            manager.setScheduleData(data)
            return
        }
        val bundle = preScheduleBundle
        val startConfig = ServerProbeConfig()
        startConfig.liveType = LiveType.STAGE
        if (bundle != null) {
            val probeConfig = ProbeConfig()
            val stream = bundle.stream
            probeConfig.sdkParams = stream.sdkParams
            probeConfig.speedProbeUrl = stream.speedProbeUrl
            probeConfig.teldaRexList = ArrayList()
            val streamResolutionList = bundle.stream.streamResolutionList
            if (streamResolutionList != null) {
                for (resolution in streamResolutionList.filterNotNull()) {
                    val level = TeldaRex()
                    level.levelText = resolution.resolutionText
                    level.levelValue = resolution.streamResolution
                    level.levelDescribe = resolution.resolutionDescribe
                    level.minBitRate = resolution.minBitRate
                    (probeConfig.teldaRexList as ArrayList<TeldaRex>).add(level)
                }
            }
            val recommendStream = bundle.stream
            probeConfig.recommendLevelValue = recommendStream.recommendStreamResolution
            probeConfig.networkType = recommendStream.netMode
            val context: Context?
            if (TTLHProbeAppContextSwitch.enableTTLHProbeAppContext()) {
                LLogger.info("LiveSpeedTestAdapter", "createGearCenterConfig use host app context")
                context = ServiceManager.getService(IHostAppContext::class.java).context()
            } else {
                LLogger.info("LiveSpeedTestAdapter", "createGearCenterConfig use fragment context")
                context = fragment?.context
            }
            probeConfig.context = context
            probeConfig.probeNetworkType = ViewUtils.getNetworkType(GlobalContext.getApplicationContext()).getValue()
            val service = ServiceLocator.pullStreamService()
            val dnsOptimizer = service?.NP1()?.getDnsOptimizer()
            probeConfig.dnsOptimizer = dnsOptimizer
            probeConfig.enableGearShift = if (BooleanUtils.isTrue(bundle.tuning.openProbeForKeyUser)) 1 else 0
            val tuning = bundle.tuning
            probeConfig.bottomLine1080pBwe = tuning.bottomLine1080pBwe
            probeConfig.bottomLine720pBwe = tuning.bottomLine720pBwe
            probeConfig.bottomLine540pBwe = tuning.bottomLine540pBwe
            probeConfig.bwProbeAimLevel = tuning.bwProbeAimLevel
            probeConfig.bwProbeBottomLevel = tuning.bwProbeBottomLevel
            probeConfig.width = tuning.width
            probeConfig.height = tuning.height
            probeConfig.allTeldaRexList = ArrayList()
            val streamResolutionListAll = bundle.stream.streamResolutionListAll
            if (streamResolutionListAll != null) {
                for (resolution in streamResolutionListAll.filterNotNull()) {
                    val level = TeldaRex()
                    level.levelText = resolution.resolutionText
                    level.levelValue = resolution.streamResolution
                    level.levelDescribe = resolution.resolutionDescribe
                    level.minBitRate = resolution.minBitRate
                    (probeConfig.allTeldaRexList as ArrayList<TeldaRex>).add(level)
                }
            }
            probeConfig.enable1080p = bundle.stream.canGolive1080p.toInt()
            probeConfig.starShipStrategy = StarShipStrategyHolder.strategy
            startConfig.probeConfig = probeConfig
            LLogger.info("LiveSpeedTestAdapter", "createConfig, probeConfig.probeNetworkType = ${probeConfig.probeNetworkType}")
            val env = ProbeStateHolder()
            val strategySettings = TTLHVideoQualityStrategyManagerSettings
            if (strategySettings.enableMock()) {
                env.degradationEnabled = strategySettings.enableMockGearShift()
            } else {
                env.degradationEnabled = bundle.stream.degradationEnabled
            }
            env.degradationType = bundle.stream.degradationType
            startConfig.env = env
            val configSet = qualityConfigSet
            if (configSet != null) {
                val gearSelectConfig = configSet.gearSelectConfig
                val stageConfig = BwProbeStageGearSelectConfig()
                val stageTuning = bundle.tuning
                stageConfig.bwProbeAimLevel = stageTuning.bwProbeAimLevel
                stageConfig.bwProbeBottomLevel = stageTuning.bwProbeBottomLevel
                stageConfig.bottomLine1080pBwe = stageTuning.bottomLine1080pBwe
                stageConfig.bottomLine720pBwe = stageTuning.bottomLine720pBwe
                stageConfig.bottomLine540pBwe = stageTuning.bottomLine540pBwe
                stageConfig.bottomLine1080p = stageTuning.bottomLine1080p
                stageConfig.bottomLine720p = stageTuning.bottomLine720p
                stageConfig.bottomLine540p = stageTuning.bottomLine540p
                gearSelectConfig.put("pusher", stageConfig)
                configSet.gearSelectConfig = gearSelectConfig
                configSet.applyGearSelectConfig()
                val bitrateConfig = configSet.bitrateConfig
                if (bundle.resolutionMap.isNotEmpty()) {
                    bitrateConfig.put("pusher", bundle.resolutionMap)
                }
                if (bundle.adjustMap.isNotEmpty()) {
                    bitrateConfig.put("resolution_adjust", bundle.adjustMap)
                }
                configSet.bitrateConfig = bitrateConfig
                configSet.applyBitrateConfig()
            }
        }

        val streamConfig = StreamConfig()
        val settings = TTLHVideoQualityStrategyManagerSettings
        val serverProbeSettings = settings.getServerProbeSettings()
        val serverGlobalSettings = settings.getServerGlobalSettings()
        val speedSetting = LivePreviewNetworkSpeedSetting
        streamConfig.enableGearShift = speedSetting.enable() || BooleanUtils.isTrue(bundle?.tuning?.openProbeForKeyUser)
        LLogger.info("VideoQualityManager", "probeSetting.probeSwitch -> ${speedSetting.enable()}, ${bundle?.tuning?.openProbeForKeyUser}")
        streamConfig.probeSwitch = if (speedSetting.enable()) 1 else 0
        streamConfig.performanceAdaptiveSwitch = LiveSpeedTestNewStrategySetting.enable() ||
                BooleanUtils.isTrue(bundle?.tuning?.progressiveResults)
        streamConfig.countdownEnable = BroadcastSpeedTestCountdownTimerSetting.enable()
        streamConfig.probeTimeOut = LivePreviewNetworkSpeedTimeoutSetting.getValue()
        streamConfig.retryCount = LivePreviewNetworkSpeedMaxTimesSetting.getValue()
        streamConfig.failCacheFallbackCount = LivePreviewNetworkSpeedThresholdSetting.getValue()
        streamConfig.probeCacheSwitch = TTLHProbeCacheSwitch.enableTTLHProbeCacheSwitch()
        streamConfig.probeCacheValidDays = TTLHProbeCacheValidDaysSetting.probeCacheValidDays()
        streamConfig.probeCacheCheckNetType = TTLHProbeCacheCheckNetType.enableProbeCacheCheckNetType()
        streamConfig.probeCacheCheckProtocol = TTLHProbeCacheCheckProtocol.enableProbeCacheCheckProtocol()
        M2LiveEnableTinyJsonOptSettings.enabled()
        M2LiveEnableGsonParserSettings.enabled()
        streamConfig.enableMaxThreadOptBwProbe = LivePreviewManualSpeedTestSetting.enabled()
        streamConfig.enableProbeOptV2 = LivePreviewProbeOptV2Setting.enabled()
        streamConfig.normalNetworkBottomLine = LivePreviewProbeNormalNetworkBottomLine.getValue()
        streamConfig.goodNetworkBottomLine = LivePreviewProbeGoodNetworkBottomLine.getValue()
        streamConfig.probeMemoryCacheTime = LivePreviewProbeMemoryCacheTimeSetting.getValue()
        streamConfig.enableAlignReportProbeResult = TTLHProbeAlignReportProbeResult.enable()
        streamConfig.enableProbeStartNewObject = TTLHProbeStartNewObjectSwitch.enable()
        TTLHPusherSplitProbeSwitch.enable()
        streamConfig.disableRunningProbeRestrict = TTLHDisableRunningProbeGearRestrict.disable()
        streamConfig.disableUpdateProbeStatusReadCache = TTLHDisableUpdateProbeStatusReadCache.disable()
        streamConfig.enableAnchorNetProbeInitThreadOpt = serverProbeSettings.getEnableAnchorNetProbeInitThreadOpt() == 1
        streamConfig.enableAnchorNetProbeReleaseThreadOpt = serverProbeSettings.getEnableAnchorNetProbeReleaseThreadOpt() == 1
        streamConfig.enableAnchorNetProbeGetThreadOpt = serverProbeSettings.getEnableAnchorNetProbeGetThreadOpt() == 1
        streamConfig.enableAnchorNetProbeConfirmReleaseOpt = serverProbeSettings.getEnableAnchorNetProbeConfirmReleaseOpt() == 1
        streamConfig.anchorNetProbeReleaseWaitMs = serverProbeSettings.getEnableAnchorNetProbeReleaseWaitMs()
        streamConfig.anchorNetProbeReleaseThreadCoreSize = serverGlobalSettings.anchorNetReleaseProbeThreadCoreSize
        startConfig.streamConfig = streamConfig

        val probeNetwork = AnchorNetProbeNetwork()
        probeNetwork.useRtcAppId = TTLSAnchorNetProbeSwitch.isAnchorNetUseRtcProbe()
        probeNetwork.useRtcPreConnectIP = true
        probeNetwork.rtcAppId = TTLSAnchorNetProbeSetting.getAnchorNetAppId()
        probeNetwork.liveAppId = ServiceLocator.liveAppContext().appId().toString()
        probeNetwork.liveServerDeviceId = ServiceLocator.liveAppContext().getServerDeviceId()
        probeNetwork.liveVersionName = ServiceManager.getService(IHostAppContext::class.java).getVersionName()
        probeNetwork.liveChannel = ServiceManager.getService(IHostAppContext::class.java).getChannel()
        startConfig.anchorNetProbeNetwork = probeNetwork

        val gearSettings = GearSettings()
        gearSettings.portraitOptimize = serverProbeSettings.getEnablePortraitOptimizeSpeed()
        gearSettings.failNoCacheUsePortrait = serverProbeSettings.getFailNoCacheUsePortrait()
        gearSettings.runningProbeLowOptimize = serverProbeSettings.getRunningProbeLowOptimize()
        gearSettings.runningProbeAlwaysUsePortraitResult = serverProbeSettings.getRunningProbeAlwaysUsePortraitResult()
        gearSettings.highProbeThreshold = serverProbeSettings.getHighProbeThreshold()
        gearSettings.lowProbeThreshold = serverProbeSettings.getLowProbeThreshold()
        gearSettings.durationThreshold = serverProbeSettings.getDurationThreshold()
        gearSettings.cmpHistoryAndRealtime = serverProbeSettings.getCmpHistoryAndRealtime()
        startConfig.gearSettings = gearSettings

        val globalSettings = ServerGlobalSettings()
        globalSettings.closeDynamicBitrateV2 = serverGlobalSettings.closeDynamicBitrateV2
        val starShipSwitch = serverGlobalSettings.starShipAdaptivePerformanceSwitch
        globalSettings.starShipAdaptivePerformanceSwitch = starShipSwitch
        globalSettings.usePortraitCenterConfig = serverGlobalSettings.usePortraitCenterConfig
        starShipAdaptiveEnabled = starShipSwitch == 1
        globalSettings.enableAdaptiveConfig = serverGlobalSettings.enableAdaptiveConfig
        globalSettings.portraitCenterConfigPriority = serverGlobalSettings.portraitCenterConfigPriority
        globalSettings.frameAdjustmentEnable = serverGlobalSettings.frameAdjustmentEnable
        globalSettings.frameAdjustmentJson = serverGlobalSettings.frameAdjustmentJson
        globalSettings.enableLinkMicUseGearStrategyJson = serverGlobalSettings.enableLinkMicUseGearStrategyJson
        globalSettings.enableLinkMicUseGearStrategyInit = serverGlobalSettings.enableLinkMicUseGearStrategyInit
        globalSettings.gearStrategySettingRequestTimeout = serverGlobalSettings.gearStrategySettingRequestTimeout
        globalSettings.gearStrategyExtraConfig = serverGlobalSettings.gearStrategyExtraConfig
        globalSettings.starShipGlobalSwitchJson = TTLHAndroidAdaptiveABConfig.value()
        startConfig.serverGlobalSettings = globalSettings

        if (globalSettings.usePortraitCenterConfig == 1) {
            val portraitConfig = PortraitConfig()
            val serverPortraitsMap = settings.getServerPortraitsMap()
            LLogger.info("VideoQualityManager", "serverPortraitsMap.size=${serverPortraitsMap.size}")
            LLogger.info("VideoQualityManager", "portraitCenterService=${cachedLazyConfig.value}")
            val portraits = LinkedHashMap<String, VideoQualityPortrait>()
            for ((key, value) in serverPortraitsMap) {
                LLogger.info("VideoQualityManager", "portrait entry = $key")
                if (TextUtils.equals(key, "can_golive_1080p")) {
                    value.LIZ(bundle?.stream?.canGolive1080p.toString())
                    LLogger.info("VideoQualityManager", "portrait entry select = $key")
                    portraits[key] = value
                    continue
                }
                if ((cachedLazyConfig.value as PortraitCenter).hasPortrait(key)) {
                    val portrait = (cachedLazyConfig.value as PortraitCenter).getPortrait(key)
                    value.LIZ(portrait)
                    portraits[key] = value
                    LLogger.info("VideoQualityManager", "portrait entry select = $key ,$portrait")
                }
            }
            portraitConfig.portraits = portraits
            PortraitParams.params
            startConfig.portraitConfig = portraitConfig
        } else {
            LLogger.info("VideoQualityManager", "portraitSwitch false, not set portraitConfig")
        }
        PortraitParams.params
        startConfig.qualityConfig = qualityConfigSet
        val adaptivePortraits = CommonParams.instance.getAdaptivePortraits("live_anchor")
        LLogger.info("VideoQualityManager", "adaptivePortraits=$adaptivePortraits")
        startConfig.adaptiveStarShipConfig = adaptivePortraits

        val gearAdaptiveJson = TTLHAndroidGearAdaptiveConfig.value()
        var gearConfig: TTLHGearAdaptiveConfig? = TTLHGearAdaptiveConfig()
        try {
            val json = JSONObject(gearAdaptiveJson)
            LLogger.info("LiveSpeedTestAdapter", "parseGearAdaptiveConfig json: $json")
            val temp = json.optJSONObject("ttlh_gear_adaptive_config")
            LLogger.info("LiveSpeedTestAdapter", "parseGearAdaptiveConfig temp: $temp")
            val tempJson = ViewUtils.toJsonString(temp)
            gearConfig = GsonProtectorUtils.fromJson(Gson(), tempJson, TTLHGearAdaptiveConfig::class.java)
        } catch (e: Exception) {
            LLogger.info("LiveSpeedTestAdapter", "parseGearAdaptiveConfig exception: $e")
        }
        LLogger.info("LiveSpeedTestAdapter", "parseGearAdaptiveConfig: $gearConfig")
        startConfig.gearAdaptiveConfig = gearConfig
        if (gearConfig != null && gearConfig.LIZ()) {
            val strategyData = startConfig.gearAdaptiveConfig.strategyData
            if (strategyData != null) {
                val missingLabels = ArrayList<String>()
                for ((_, value) in strategyData) {
                    val name = value.name ?: ""
                    LLogger.info("VideoQualityManager", "starShip versionLabel: ${value.versionLabel}, $name")
                    if (!TextUtils.isEmpty(value.versionLabel)) {
                        val result = ServiceManager.getService(IHostStarshipStrategyService::class.java).ie(value.versionLabel, name)
                        val bData = result?.bData ?: ""
                        LLogger.info("VideoQualityManager", "starShip b_data: $bData")
                        if (!TextUtils.isEmpty(bData)) {
                            value.b_data = bData
                            continue
                        }
                        missingLabels.add(value.versionLabel)
                    }
                }
                if (missingLabels.isNotEmpty()) {
                    AVLog.logKibana(4, "VideoQualityManager", "adaptive_starship versionLabels = $missingLabels,b_data is null", null)
                }
            }
            LLogger.info("VideoQualityManager", "obtained final gear_adaptive configs: ${startConfig.gearAdaptiveConfig}")
        } else {
            LLogger.info("VideoQualityManager", "disableTTLHAdaptiveStarShip:")
        }
        val strategySettingConfig = startConfig.gearAdaptiveConfig?.strategySettingConfig
        gearStrategyEnabled = strategySettingConfig != null && strategySettingConfig.LIZ()
        manager.setStartConfig(startConfig)
    }

    fun showPreviewToast() {
        val channel = dataChannel
        if (channel != null) {
            val mode = channel.cd0(LiveModeChannel::class.java) as LiveMode?
            if (mode != null && LiveModeNames.supportsSpeedTest(mode) && enabled) {
                JediToastExtensionKt.showToast(R.string.pg8)
            }
        }
    }

    fun startSpeedTest() {
        if (!enabled) {
            return
        }
        val stream = getPreScheduleStream() ?: return
        if (stream.speedProbeUrl.isNullOrEmpty()) {
            return
        }
        val sdkParams = getPreScheduleStream()?.sdkParams
        if (sdkParams.isNullOrEmpty()) {
            return
        }
        if (fragment?.context == null) {
            return
        }
        var networkAvailable = false
        try {
            networkAvailable = NetworkMonitor.instance.isAvailable()
        } catch (e: Exception) {
            // treated as no network
        }
        if (!networkAvailable && !newStructureEnabled) {
            getOrCreateSpeedTestManager().notifyProbeEvent(ProbeEventMarker.NETWORK_ERROR)
            showPreviewToast()
            return
        }
        if (gearStrategyEnabled || newStructureEnabled) {
            fragment?.lifecycleScope?.launch(Dispatchers.IO, block = StartSpeedTestTask(this))
        }
        LLogger.info("LiveSpeedTestAdapter", "start test, $strategyManager")
        System.currentTimeMillis()
        val manager = getOrCreateSpeedTestManager()
        val params = ProbeParams()
        params.mode = SpeedTestMode.AUTO
        params.networkAvailable = networkAvailable
        manager.setStartConfigParams(params)
        SystemClock.elapsedRealtime()
    }

    fun requestProbeUrl() {
        LLogger.debug("LiveSpeedTestAdapter", "ProbeCache requestUrl --> ${getPreScheduleStream()?.speedProbeUrl}")
        val recorder = getOrCreateSpeedTestManager().getRecorder()
        val requestStart = if (recorder != null) {
            (recorder as DefaultRecorder).getStartTime()
        } else {
            System.currentTimeMillis()
        }
        dataChannel?.nU(IsSpeedTestingChannel::class.java, true)
        if (fragment?.context == null) {
            return
        }
        val networkAvailable = try {
            NetworkMonitor.instance.isAvailable()
        } catch (e: Exception) {
            false
        }
        if (!networkAvailable) {
            getOrCreateSpeedTestManager().notifyProbeEvent(ProbeEventMarker.NETWORK_ERROR)
            showPreviewToast()
            return
        }
        val speedProbeUrl = getPreScheduleStream()?.speedProbeUrl
        if (!speedProbeUrl.isNullOrEmpty()) {
            reportRequestUrlTime(requestStart, "1")
            reportProbeResponse(requestStart, "1")
            startSpeedTest()
            return
        }
        val cache = PreScheduleCache.latest()
        if (OptimizePreRequestSetting.enable()) {
            val result = cache?.result
            if (cache != null && result != null) {
                cache.markConsumed()
                reportPreRequestState(requestStart, cache)
                val bundle = parsePreScheduleResult(result)
                val responseRecorder = getOrCreateSpeedTestManager().getRecorder()
                if (responseRecorder != null) {
                    (responseRecorder as DefaultRecorder).params.put(SpeedTestKey.SPEED_TEST_RESPONSE_INFO_CODE, result.statusCode.toString())
                }
                preScheduleBundle = bundle
                if (bundle == null) {
                    reportProbeResponse(requestStart, "4")
                    return
                }
                createProbeConfig()
                reportPreScheduleOutcome(requestStart, bundle, cache)
                LLogger.info("LiveSpeedTestAdapter", "preScheduleStream api result: logid=${result.logId} recommend level=${bundle.stream.recommendStreamResolution}  url=${bundle.stream.speedProbeUrl}")
                val tracker = EventFactory.create("livesdk_golive_speedtest_url")
                tracker.setLiveContextLog(dataChannel)
                val url = bundle.stream.speedProbeUrl
                tracker.putValue(if (BooleanUtils.isTrue(url.isNullOrEmpty())) 1 else 0, "is_url_empty")
                tracker.send()
                dataChannel?.nU(PreScheduleStreamChannel::class.java, bundle.stream)
                dataChannel?.nU(OpenProbeForKeyUserChannel::class.java, bundle.tuning.openProbeForKeyUser)
                dataChannel?.nU(GetProgressiveResultsChannel::class.java, bundle.tuning.progressiveResults)
                LLogger.debug("LiveSpeedTestAdapter", "ProbeCache startSpeedTest after subscribe PreScheduleStreamChannel data-->")
                startSpeedTest()
                return
            }
        }
        reportPreScheduleFallback(requestStart, cache)
    }

    fun reportPreScheduleFallback(requestStart: Long, cache: PreRequestCache?) {
        fragment?.lifecycleScope?.launch(Dispatchers.IO, block = PreScheduleRequestTask(requestStart, this, cache))
    }

    fun reportPreRequestState(requestStart: Long, cache: PreRequestCache?) {
        LLogger.info("speed_test", "pre request state: isPreRequest = ${cache?.isPreRequest}, isPreRequestFail = ${cache?.isPreRequestFail}, isPreRequestExpire = ${cache?.isPreRequestExpire}")
        when {
            BooleanUtils.isTrue(cache?.isPreRequest) -> reportRequestUrlTime(requestStart, "11")
            BooleanUtils.isTrue(cache?.isPreRequestFail) -> reportRequestUrlTime(requestStart, "12")
            BooleanUtils.isTrue(cache?.isPreRequestExpire) -> reportRequestUrlTime(requestStart, "13")
            else -> reportRequestUrlTime(requestStart, "0")
        }
        val service = ServiceManager.getService(IPullStreamService::class.java)
        service?.Rl1()?.release("video_pre_schedule_helper")
    }

    fun reportProbeResponse(requestStart: Long, result: String) {
        val recorder = getOrCreateSpeedTestManager().getRecorder()
        if (recorder != null) {
            val elapsed = (System.currentTimeMillis() - requestStart).toString()
            val defaultRecorder = recorder as DefaultRecorder
            defaultRecorder.record(SpeedTestKey.SPEED_TEST_RESPONSE_TIME, elapsed)
            defaultRecorder.record(SpeedTestKey.SPEED_TEST_RESPONSE_RESULT, result)
        }
    }

    fun reportRequestUrlTime(requestStart: Long, result: String) {
        val recorder = getOrCreateSpeedTestManager().getRecorder()
        if (recorder != null) {
            val elapsed = (System.currentTimeMillis() - requestStart).toString()
            val defaultRecorder = recorder as DefaultRecorder
            defaultRecorder.record(SpeedTestKey.START_REQUEST_URL_TIME, elapsed)
            defaultRecorder.record(SpeedTestKey.START_REQUEST_URL_RESULT, result)
        }
    }

    fun reportPreScheduleOutcome(requestStart: Long, bundle: PreScheduleBundle, cache: PreRequestCache?) {
        val speedProbeUrl = bundle.stream.speedProbeUrl
        if (speedProbeUrl != null && a0.LJJJ(speedProbeUrl)) {
            reportProbeResponse(requestStart, "3")
            return
        }
        val sdkParams = bundle.stream.sdkParams
        if (sdkParams != null && a0.LJJJ(sdkParams)) {
            reportProbeResponse(requestStart, "2")
            return
        }
        if (BooleanUtils.isTrue(cache?.isPreRequest)) {
            reportProbeResponse(requestStart, "11")
            return
        }
        reportProbeResponse(requestStart, "0")
    }

    companion object {
        @JvmStatic
        fun parsePreScheduleResult(result: PreScheduleResult?): PreScheduleBundle? {
            val stream = result?.stream ?: return null
            return runCatching {
                val sdkJson = JSONObject(stream.sdkParams)
                val pushBase = sdkJson.optJSONObject("PushBase")
                val width = pushBase?.optInt("width") ?: -1
                val height = pushBase?.optInt("height") ?: -1
                var fps = pushBase?.optInt("fps") ?: -1
                val uploadProbe = sdkJson.optJSONObject("UploadBWProbe")
                val openProbeForKeyUser: Boolean
                val progressiveResults: Boolean
                if (uploadProbe != null) {
                    openProbeForKeyUser = uploadProbe.optBoolean("openProbeForKeyUser", false)
                    progressiveResults = uploadProbe.optBoolean("getProgressiveResults", false)
                } else {
                    openProbeForKeyUser = false
                    progressiveResults = false
                }
                val bottomLine540pBwe: Long
                val bottomLine720pBwe: Long
                val bottomLine1080pBwe: Long
                val bottomLine540p: Long
                val bottomLine720p: Long
                val bottomLine1080p: Long
                val aimLevel: Int
                val bottomLevel: Int
                if (uploadProbe != null) {
                    bottomLine540pBwe = uploadProbe.optLong("BottomLine540pBwe", -1L)
                    bottomLine720pBwe = uploadProbe.optLong("BottomLine720pBwe", -1L)
                    bottomLine1080pBwe = uploadProbe.optLong("BottomLine1080pBwe", -1L)
                    bottomLine540p = uploadProbe.optLong("BottomLine540p", -1L)
                    bottomLine720p = uploadProbe.optLong("BottomLine720p", -1L)
                    bottomLine1080p = uploadProbe.optLong("BottomLine1080p", -1L)
                    aimLevel = uploadProbe.optInt("BWProbeAimLevel", -1)
                    bottomLevel = uploadProbe.optInt("BWProbeBottomLevel", -1)
                } else {
                    bottomLine540pBwe = -1L
                    bottomLine720pBwe = -1L
                    bottomLine1080pBwe = -1L
                    bottomLine540p = -1L
                    bottomLine720p = -1L
                    bottomLine1080p = -1L
                    aimLevel = -1
                    bottomLevel = -1
                }
                val resolutionArray = sdkJson.optJSONArray("ProbeSpeedResolutionBase") ?: JSONArray()
                val resolutionMap = LinkedHashMap<String, BitrateConfig>()
                val levelByHeight = LinkedHashMap<Int, String>()
                LLogger.info("LiveSpeedTestAdapter", "parseSdkParams -> resolutionJsonArray.size = ${resolutionArray.length()}")
                for (index in 0 until resolutionArray.length()) {
                    val item = JSONArrayProtectorUtils.getJSONObject(resolutionArray, index)
                    val itemWidth = item.optInt("width", 0)
                    val itemHeight = item.optInt("height", 0)
                    val itemFps = item.optInt("fps", 0)
                    val defaultBitrate = item.optLong("defaultBitrate", -1L)
                    val minBitrate = item.optLong("minBitrate", -1L)
                    val maxBitrate = item.optLong("maxBitrate", -1L)
                    val size = item.optString("size", "")
                    if (!TextUtils.isEmpty(size)) {
                        val config = BitrateConfig()
                        config.level = size
                        LLogger.info("LiveSpeedTestAdapter", "parseSdkParams -> resolutionMap item level = ${config.level}")
                        config.width = itemWidth
                        config.height = itemHeight
                        config.defaultBitrate = defaultBitrate
                        config.minBitrate = minBitrate
                        config.maxBitrate = maxBitrate
                        config.fps = itemFps
                        resolutionMap[config.level.toString()] = config
                        levelByHeight[config.height] = size
                    }
                }
                val adjustMap = LinkedHashMap<String, BitrateConfig>()
                val adjustConfig = JSONObject(TTLHLiveABSettings.value()).optJSONObject("frame_adjustment")
                LLogger.info("LiveSpeedTestAdapter", "parseSdkParams -> adjustConfig = $adjustConfig")
                val adjustSwitch = adjustConfig != null && adjustConfig.optInt("enable") == 1
                LLogger.info("LiveSpeedTestAdapter", "parseSdkParams -> adjustSwitch = $adjustSwitch")
                if (adjustSwitch) {
                    if (fps <= 0) {
                        fps = 30
                    }
                    val adjustRatio = (adjustConfig?.optDouble("ratio") ?: 0.5).toFloat()
                    LLogger.info("LiveSpeedTestAdapter", "parseSdkParams -> adjustRatio = $adjustRatio, adjustTargetFps = $fps")
                    for (index in 0 until resolutionArray.length()) {
                        val item = JSONArrayProtectorUtils.getJSONObject(resolutionArray, index)
                        val itemWidth = item.optInt("width", 0)
                        val itemHeight = item.optInt("height", 0)
                        val itemFps = item.optInt("fps", 0)
                        val defaultBitrate = item.optLong("defaultBitrate", -1L)
                        val minBitrate = item.optLong("minBitrate", -1L)
                        val maxBitrate = item.optLong("maxBitrate", -1L)
                        if (itemWidth > 0 && itemHeight > 0 && itemFps == fps &&
                                (levelByHeight.containsKey(itemHeight) && (itemHeight * adjustRatio).toInt() == itemWidth ||
                                        itemHeight == 864)) {
                            val config = BitrateConfig()
                            config.level = levelByHeight[itemHeight] ?: "-1"
                            if (itemHeight == 864) {
                                config.level = "1"
                            }
                            config.width = itemWidth
                            config.height = itemHeight
                            config.defaultBitrate = defaultBitrate
                            config.minBitrate = minBitrate
                            config.maxBitrate = maxBitrate
                            config.fps = itemFps
                            LLogger.info("LiveSpeedTestAdapter", "parseSdkParams -> adjustResolution = $config")
                            adjustMap[config.level] = config
                        }
                    }
                }
                LLogger.info("LiveSpeedTestAdapter", "parseSdkParams -> resolutionMap.size = ${resolutionMap.size}")
                PreScheduleBundle(stream,
                        AdaptiveTuning(openProbeForKeyUser, progressiveResults, bottomLine540pBwe, bottomLine720pBwe,
                                bottomLine1080pBwe, bottomLine540p, bottomLine720p, bottomLine1080p, aimLevel,
                                bottomLevel, width, height),
                        resolutionMap, adjustMap)
            }.getOrNull()
        }
    }
}
