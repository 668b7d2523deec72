/*
 * Builds a live-push engine in its constructor from a builder and a shared core context. It reads
 * settings to pick the live mode and looks up services from the service manager. It then creates
 * or adopts the handlers for work, notification and capture, and corrects the bitrate range, GOP,
 * encode size and preview size in place on the builder. Last, it picks a filter manager and an
 * audio processor based on the effect sources and the architecture-phase flags. The order matters:
 * sizes and bitrates are fixed before applyBitrateConfig and the pipeline snapshot are taken. The
 * phase-one pipeline manager must exist before the phase-two controller and effect-node
 * registration use it. The init task runs inline, or is queued when asyncInit is set.
 */
package app.ui

import Y.ARunnableS105S0100000_20
import android.content.Context
import android.os.Handler
import android.util.AndroidRuntimeException
import com.ss.lyrax.video.EffectSequenceCacheConfig
import com.ss.lyrax.video.VideoBufferPoolConfig
import com.ss.ttlivestreamer.core.abnormal_detect.TTLHAbnormalDetectorJava
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule
import com.ss.ttlivestreamer.core.engine.MediaEngineFactory
import com.ss.ttlivestreamer.core.engine.VideoFrameStatistics
import com.ss.ttlivestreamer.core.mixer.AudioMixer
import com.ss.ttlivestreamer.core.mixer.VideoMixer
import com.ss.ttlivestreamer.core.opengl.GLThread
import com.ss.ttlivestreamer.core.opengl.GLThreadManager
import com.ss.ttlivestreamer.core.opengl.GlUtil
import com.ss.ttlivestreamer.core.scene_detect.TTLHSceneDetector
import com.ss.ttlivestreamer.core.statics.StaticsReport
import com.ss.ttlivestreamer.core.transport.ContextUtils
import com.ss.ttlivestreamer.core.utils.AVLog
import com.ss.ttlivestreamer.core.utils.SafeHandlerThread
import com.ss.ttlivestreamer.livestreamv2.sdkparams.LiveSdkSetting
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * LiveStreamCore 类 - 负责管理实时流的推送
 */
class LiveStreamCore(
        builder: LiveStreamBuilder,
        handler: Handler?,
        captureHandler: Handler?,
        module: AudioDeviceModule?,
        coreContext: LiveCoreContext
) : LiveCoreEngine, AdaptiveListener, CaptureListener, CaptureCallback, FeatureTag, AudioSourceOwner, TimeListener3 {
    var reporter: AdjustmentReleaser? = null
    var stateMachine: StreamStateMachine? = null
    var planarRender = false
    var eventService: EventService? = null
    var deviceService: FrameStatsRecorder? = null
    var audioMixerEnabled = false
    var fpsTarget = 0
    var cachedBitrate = 0
    var captureState: CaptureState? = null
    /**
     * Index 0 holds the default bitrate, 1 the minimum and 2 the maximum, all filled once in init
     * after range correction. For example, default 1000, min 0 and max 800 become [1000, 400,
     * 1666].
     */
    val bitrateTable = IntArray(3)
    var lastReportTime: Long = 0L
    var lastLogTime: Long = 0L
    /**
     * Starts true and is overwritten from setting.firstStart() near the end of init, only when
     * sdkSetting is non-null.
     */
    var isFirstStart = true
    var adjustDeadline: Long = 0L
    var pushOptimization = false
    var lastSampleTime: Long = 0L
    /**
     * Backed by a LinkedList, so it has cheap insertion and removal at both ends; it is not
     * synchronized by itself.
     */
    val pendingCommands: MutableList<StreamCommand> = LinkedList()
    var liveType = LiveMode2.NORMAL_LIVE
    var defaultLiveMode = LiveMode2.NORMAL_LIVE
    val bufferConfig = SuperResolutionConfig2()
    val statsConfig = StatsConfig()
    val eventDispatcher2 = SourceManager()
    var cachedWidth = -1
    var cachedHeight2 = -1
    var cachedFormat = -1
    var abnormalDetector: TTLHAbnormalDetectorJava? = null
    /**
     * Starts as an empty weak reference, so get() returns null until a detector is stored. Holding
     * it here never keeps a detector alive.
     */
    var sceneDetector: WeakReference<TTLHSceneDetector> = WeakReference(null)
    val lockA = Any()
    val lock = Any()
    var captureTimestamp: Long = 0L
    var cameraInfo: CameraInfo2? = null
    var dropFrames = false
    var inited = false
    var enabled = false
    var errorCount = -1
    var isRecording = false
    var errorCode = -1
    var bufferPool: VideoBufferPool? = null

    /**
     * Marked volatile so that replacing the whole report object on one thread is visible to
     * readers on other threads without locking.
     */
    @Volatile
    var engineState: CameraStatsReport = CameraStatsReport()
    val nativeLock = Any()
    val eventSink = LiveConfigRefresher(this)
    val delayedTask = ARunnableS105S0100000_20(this, 341)
    val stateListener = EngineFeature(this)
    var channelUpdater: ChannelUpdater? = null
    val dataFlow = EngineCallbackImpl(this)
    val engineListener = FeatureHolder3(this)
    val mixerHelper = LivePusherObserver(this)
    val qualityMonitor = VideoStatsListener(this)
    var dropFrameWhenNoBuffer = false
    var cameraIndex = -1
    val callbackHolder = PushListener(this)
    val outputAdapter = VideoOutputAdapter(this)
    /**
     * Set true only when polling is enabled in settings and a work handler exists; pollTask is
     * posted at that same moment.
     */
    var hasWorker = false
    val pollTask = ARunnableS105S0100000_20(this, 367)
    val liveConfig: LiveStreamBuilder
    val coreContext: LiveCoreContext
    /**
     * Holds the same AtomicBoolean instance as coreContext.params, so changes made through either
     * reference are seen by both.
     */
    val runningFlag: AtomicBoolean?
    val memoryOptEnabled: Boolean
    val staticsManager: StaticsManager?
    val eventHubService: EventHubService?
    val runtimeService: RuntimeService?
    val monitorService: MonitorService?
    val detectService: DetectService?
    val streamInfo: StreamInfo?
    val algorithmSyncer: AlgorithmSyncer?
    val captureModeMatched: Boolean
    var engineFactory: MediaEngineFactory? = null
    var dataNotifyThread: SafeHandlerThread? = null
    /**
     * In synchronous init this comes from a dedicated "LiveDataNotify" thread. With asyncInit it
     * is the thread service's callback handler.
     */
    val notifyHandler: Handler?
    var miscThread: SafeHandlerThread? = null
    val audioDeviceModule: AudioDeviceModule?
    val streamEventMap: HashMap<String, TagInfo3>
    val bitrateManager: BitrateManager
    /**
     * Either the handler passed to the constructor or the handler of a "LiveStream" thread owned
     * by this object.
     */
    val workHandler: Handler?
    var deferredTask: ARunnableS105S0100000_20? = null
    val captureHandler: Handler?
    var workThread: SafeHandlerThread? = null
    /**
     * Initialised to 1 in init; atomic so that state changes from several threads do not race.
     */
    val status: AtomicInteger

    /**
     * Volatile, so a bitrate written by one thread is seen by others. It is seeded in init from
     * liveConfig.defaultBitrate() after adjustEncodeParams.
     */
    @Volatile
    var currentBitrate: Long = 0L
    val pendingTasks: ArrayList<AudioMixerSource>
    val mixerHolders: ArrayList<VideoMixerNode>
    var audioMixerDesc: AudioMixer.AudioMixerDescription? = null
    val videoMixerDesc: VideoMixer.VideoMixerDescription
    var renderCostManager: RenderCostManager? = null
    var pipelineManager: PipelineManager? = null
    var nodeManager: VideoNodeManager? = null
    var pipelineController: PipelineController? = null
    var controllerAdapter: PipelineControllerAdapter? = null
    var filterManager: FilterManager? = null
    var audioProcessor: AudioProcessor? = null
    val frameStatistics: VideoFrameStatistics
    var perfAdaptiveController: PerfAdaptiveController? = null
    var extensionModule: ExtensionModule? = null
    var mediaPlayerManager: MediaPlayerManager? = null
    var videoInterceptor: VideoInterceptor? = null
    var glThread: GLThread? = null
    var preEffectProcessNode: PreEffectProcessNode? = null
    var effectSequenceCache: EffectSequenceCache? = null

    init {
        this.liveConfig = builder
        this.coreContext = coreContext
        runningFlag = coreContext.params.runningFlag
        memoryOptEnabled = coreContext.settings.ttlhABSettingsConfigs.memoryOptConfig().getEnableMemoryOpt()
        // Builder live type 3 maps to GAME_LIVE and every other value maps to NORMAL_LIVE. The
        // result is copied into liveType, coreContext.params and, if present, the channel updater.
        if (builder.liveType() == 3) {
            defaultLiveMode = LiveMode2.GAME_LIVE
        } else {
            defaultLiveMode = LiveMode2.NORMAL_LIVE
        }
        val mode = defaultLiveMode
        liveType = mode
        coreContext.params.liveMode = mode
        val updater = channelUpdater
        if (updater != null) {
            updater.liveMode = mode
        }
        val serviceManager = coreContext.serviceManager
        staticsManager = builder.staticsManager
        // The statics manager gets this engine as owner. Its report receives the scope-monitor
        // service only when both a service manager and a report exist.
        if (staticsManager != null) {
            staticsManager.owner = this
            if (serviceManager != null) {
                val service = serviceManager.getService(ScopeMonitorOptService::class.java)
                val report: StaticsReport? = staticsManager.staticsReport
                if (report != null) {
                    report.setScopeMonitorOptService(service)
                }
            }
        }
        eventHubService = serviceManager.getService(EventHubService::class.java)
        runtimeService = serviceManager.getService(RuntimeService::class.java)
        val threadService = serviceManager.getService(ThreadService::class.java)
        monitorService = serviceManager.getService(MonitorService::class.java)
        detectService = serviceManager.getService(DetectService::class.java)
        // When the buffer pool is enabled, the pool is built from settings with the capture
        // handler. It is then published through BufferPoolService so other components can reach
        // the same instance.
        if (useVideoBufferPool()) {
            val config: VideoBufferPoolConfig = coreContext.settings.videoBufferPoolConfig()
            config.setHandler(captureHandler)
            val pool = VideoBufferPool(config)
            bufferPool = pool
            val poolService = serviceManager.getService(BufferPoolService::class.java)
            if (poolService != null) {
                poolService.bufferPool = pool
            }
        }
        streamInfo = builder.streamInfo()
        // In push mode, the stream is prepared here only when the builder's start event is
        // DEFAULT. Other start events leave preparation for later.
        if (builder.isPushMode()) {
            if (builder.startEvent == LiveCoreEvent.DEFAULT) {
                prepareStream(null, false)
            }
            if (builder.syncKeyFrameInterval) {
                val keyFrameConfig = KeyFrameConfigHolder.INSTANCE
                // The GOP length is converted to milliseconds and the key-frame interval is set 50
                // ms shorter, only when the result is still positive. For example, 2.0 s gives
                // 2000 ms and an interval of 1950; 0.05 s gives 50 and leaves it unchanged.
                val intervalMs = (builder.sdkSetting.mPushBase.gopSeconds() * 1000.0f).toInt()
                if (intervalMs > 50) {
                    keyFrameConfig.intervalMs = intervalMs - 50
                }
            }
        }
        algorithmSyncer = null
        // True only when custom capture is enabled and the configured capture type is 5; the value
        // is later passed to FilterConfigurator.
        captureModeMatched = coreContext.params.customCaptureEnabled &&
                coreContext.settings.captureBase.videoCapture.captureType() == 5
        engineFactory = MediaEngineFactory.create()
        // The factory must exist before this line, which is why it is created immediately above
        // and dereferenced with !!.
        engineFactory!!.setStatisticsType(builder.sdkSetting.switchParams.statisticsType)
        eventDispatcher2.coreContext = coreContext
        eventDispatcher2.monitorService = coreContext.serviceManager.getService(MonitorService::class.java)
        // Without asyncInit this object starts and owns two threads, data-notify and misc. With
        // asyncInit it starts neither and borrows the thread service's callback handler.
        if (!coreContext.params.asyncInit) {
            dataNotifyThread = HandlerThreadFactory.newThread(0, "LiveDataNotify")
            dataNotifyThread!!.start()
            notifyHandler = dataNotifyThread!!.handler
            miscThread = HandlerThreadFactory.newThread(19, "LiveMiscThread")
            miscThread!!.start()
            miscThread!!.handler
        } else {
            notifyHandler = threadService.callbackHandler
        }
        audioDeviceModule = module
        streamEventMap = HashMap()
        pushOptimization = builder.sdkSetting.mPushBase.pushOptimization()
        bitrateManager = BitrateManager(builder)
        val options = SuperResolutionOptions()
        options.enabled = builder.sdkSetting.ttlhABSettingsConfigs.superResolutionEnabled()
        options.upscaleEnabled = builder.sdkSetting.ttlhABSettingsConfigs.superResolutionUpscaleEnabled()
        bufferConfig.enabled = options.enabled
        val upscaleEnabled = options.upscaleEnabled
        bufferConfig.upscaleEnabled = upscaleEnabled
        // Upscaling forces scaling on with a fixed factor of 1.5; otherwise scaleFactor keeps its
        // default. Both flags are copied into bufferConfig, which is later handed to the filter
        // manager.
        if (upscaleEnabled) {
            bufferConfig.useScale = true
            bufferConfig.scaleFactor = 1.5f
        }
        // An external handler is adopted as the work handler and no thread is created. Otherwise a
        // "LiveStream" thread is started here, and teardown has to stop it.
        if (handler != null) {
            workHandler = handler
            AVLog.w("LiveStream", " Using extern thread as workThread")
        } else {
            workThread = HandlerThreadFactory.newThread(0, "LiveStream")
            workThread!!.start()
            workHandler = workThread!!.handler
        }
        // When a timeout is configured with a positive value, a task is posted on the work handler
        // after timeoutSeconds × 1000 ms. For example, 10 gives 10000 ms. Zero or negative values
        // post nothing.
        if (builder.timeoutEnabled()) {
            val timeoutSeconds = builder.params.timeoutConfig.timeoutSeconds
            if (timeoutSeconds > 0) {
                deferredTask = ARunnableS105S0100000_20(this, 360)
                HandlerUtils.postDelayed(timeoutSeconds * 1000, workHandler, deferredTask)
            }
        }
        this.captureHandler = captureHandler
        // 视频采集线程不应是工作线程
        if (captureHandler != null) {
            var message: String? = null
            try {
                // A match on the looper thread name only records a message and logs it. Any
                // exception while reading the name is logged and swallowed, so construction
                // continues.
                if (captureHandler.looper.thread.name == "LiveCoreWorkThread") {
                    message = "Why work thread be used as video capture thread? "
                    AVLog.logKibana(6, "LiveStream", "Why work thread be used as video capture thread? ",
                            Throwable())
                }
            } catch (e: Exception) {
                AVLog.logKibana(6, "LiveStream", "exception occurs when get mVideoCaptureHandlers thread name", e)
            }
            // The mismatch is always reported. It is thrown only when DebugChecker.isDebug() is
            // true, so other builds keep running with the same handler.
            if (message != null) {
                val exception = AndroidRuntimeException(message)
                ExceptionReporter.INSTANCE.report("LiveStream.LiveStream", exception)
                if (DebugChecker.isDebug()) {
                    throw exception
                }
            }
        }
        status = AtomicInteger(1)
        val streamConfig = liveConfig
        // Local copies are corrected first and written back to the push settings afterwards, so
        // the builder ends up holding the corrected triple.
        var maxBitrate = streamConfig.maxBitrate()
        var minBitrate = streamConfig.minBitrate()
        var defaultBitrate = streamConfig.defaultBitrate()
        // A maximum below the default is replaced by 5/3 of the default in integer math. For
        // example, default 900 gives max 1500.
        if (maxBitrate < defaultBitrate) {
            maxBitrate = defaultBitrate * 5 / 3
        }
        // A minimum below 1 or above the default becomes 2/5 of the default. For example, default
        // 1000 gives 400.
        if (minBitrate < 1 || minBitrate > defaultBitrate) {
            minBitrate = defaultBitrate * 2 / 5
        }
        val fixedBitrate = streamConfig.sdkSetting.mPushBase.fixedBitrate()
        // Runs after the range fixes, so "start at max" uses the corrected maximum. For example,
        // default 1000 and max 800 start at 1666.
        if (streamConfig.sdkSetting.mPushBase.setInitBitrateToMax > 0) {
            defaultBitrate = maxBitrate
        }
        // A fixed bitrate collapses the range: minimum and default both become the maximum,
        // overriding the steps above.
        if (fixedBitrate > 0) {
            minBitrate = maxBitrate
            defaultBitrate = maxBitrate
        }
        liveConfig.sdkSetting.mPushBase.setMaxBitrate(maxBitrate)
        liveConfig.sdkSetting.mPushBase.setMinBitrate(minBitrate)
        liveConfig.sdkSetting.mPushBase.setDefaultBitrate(defaultBitrate)
        val table = bitrateTable
        table[0] = defaultBitrate
        table[1] = minBitrate
        table[2] = maxBitrate
        val gopConfig = liveConfig
        if (gopConfig != null) {
            // With a positive GOP in seconds, nothing is changed here. When both GOP seconds and
            // GOP frames are unset, GOP defaults to 2 s and frames to fps × 2, for example 60 at
            // 30 fps.
            val gopSeconds = gopConfig.sdkSetting.mPushBase.gopSeconds()
            val fpsConfig = liveConfig
            val gopFrames = fpsConfig.gopFrames
            val fps = fpsConfig.fps()
            if (gopSeconds > 0.0f) {
                Math.round(gopSeconds * fps)
            } else if (gopFrames <= 0) {
                liveConfig.sdkSetting.mPushBase.setGopSeconds(2.0f)
                liveConfig.gopFrames = fps * 2
            }
        }
        val videoWidth = streamConfig.videoWidth(1)
        val videoHeight = streamConfig.videoHeight(1)
        // 编码宽高按 16 或 2 向上对齐
        val encodeWidth: Int
        if (streamConfig.sdkSetting.mPushBase.alignTo16()) {
            // Rounds up to a multiple of 16 by integer division. For example, 540 becomes 544 with
            // 16-alignment; with 2-alignment, 540 stays 540 and 541 becomes 542.
            encodeWidth = (videoWidth + 16 - 1) / 16 * 16
        } else {
            encodeWidth = (videoWidth + 2 - 1) / 2 * 2
        }
        val encodeHeight: Int
        if (streamConfig.sdkSetting.mPushBase.alignTo16()) {
            encodeHeight = (videoHeight + 16 - 1) / 16 * 16
        } else {
            encodeHeight = (videoHeight + 2 - 1) / 2 * 2
        }
        // The aligned size is stored both on the builder and in its params. The scaled output size
        // follows it only when syncOutputSize is set.
        liveConfig.setEncodeSize(encodeWidth, encodeHeight)
        val sizeConfig = liveConfig
        val streamParams = sizeConfig.params
        streamParams.encodeWidth = encodeWidth
        streamParams.encodeHeight = encodeHeight
        if (sizeConfig.syncOutputSize) {
            sizeConfig.updateScaledSize(encodeWidth, encodeHeight)
        }
        liveConfig.adjustEncodeParams()
        currentBitrate = liveConfig.defaultBitrate().toLong()
        // If either preview dimension is below 1, the preview falls back to the video size. This
        // must run before the snapshot below reads the preview size.
        val previewWidth = liveConfig.previewWidth(1)
        if (liveConfig.previewHeight(1) < 1 || previewWidth < 1) {
            val height = liveConfig.videoHeight(1)
            liveConfig.setPreviewSize(liveConfig.videoWidth(1), height)
        }
        liveConfig.adjustCaptureParams()
        val snapshotConfig = liveConfig
        // Pipeline mode 1 captures a snapshot keyed on the preview size. Any other mode records
        // PipelineParams keyed on the video size instead.
        if (snapshotConfig.pipelineMode == 1) {
            val snapshot = PipelineSnapshot()
            snapshot.previewWidth = snapshotConfig.previewWidth(1)
            snapshot.previewHeight = liveConfig.previewHeight(1)
            snapshot.videoCodec = liveConfig.videoCodec()
            snapshot.encodeProfile = liveConfig.encodeProfile()
            snapshot.rateControlMode = liveConfig.rateControlMode()
            liveConfig.bFrames()
            snapshot.fps = liveConfig.fps()
            liveConfig.pipelineSnapshot = snapshot
            AVLog.logKibana(5, "LiveStream",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("kibana adjustParameters,TTLHPipeLineSnapShot:").append(snapshot)), null)
        } else {
            val pipelineParams = PipelineParams()
            pipelineParams.videoWidth = streamConfig.videoWidth(1)
            pipelineParams.videoHeight = streamConfig.videoHeight(1)
            pipelineParams.fps = streamConfig.fps()
            pipelineParams.videoCodec = streamConfig.videoCodec()
            pipelineParams.encodeProfile = streamConfig.encodeProfile()
            pipelineParams.rateControlMode = streamConfig.rateControlMode()
            pipelineParams.bFrames = streamConfig.bFrames()
            liveConfig.pipelineParams = pipelineParams
        }
        AVLog.logKibana(5, "LiveStream", "kibana adjustParameters:enc_w=" + encodeWidth + ";enc_h=" + encodeHeight, null)
        // Called only after the bitrate triple, GOP and encode size have been corrected and
        // written to liveConfig.
        applyBitrateConfig()
        pendingTasks = ArrayList()
        mixerHolders = ArrayList()
        audioMixerDesc = AudioMixer.AudioMixerDescription()
        videoMixerDesc = VideoMixer.VideoMixerDescription()
        // The render-cost manager is registered as a service here so that it exists before the
        // filter manager and pre-effect node receive it below.
        if (builder.sdkSetting.renderCostEnabled()) {
            renderCostManager = RenderCostManager(builder.sdkSetting.renderCostConfig(), this)
            this.coreContext.serviceManager.registerService(RenderCostService::class.java, RenderCostService(renderCostManager))
        }
        AVLog.logKibana(4, "LiveStream",
                "enableArchOptPhase1 " + this.coreContext.settings.enableArchOptPhase1() + " isEnableArchOptPhase1:" + isEnableArchOptPhase1()
                        + " isEnableArchOptPhase2:" + isEnableArchOptPhase2(), null)
        // The phase-one pipeline manager is created here. The phase-two controller and the
        // effect-node registration further down both rely on it having been set first.
        if (isEnableArchOptPhase1()) {
            val manager = PipelineManager(this.coreContext, this)
            pipelineManager = manager
            val currentMode = defaultLiveMode
            val gameMode = LiveMode2.GAME_LIVE
            if (currentMode == gameMode) {
                manager.liveMode = gameMode
            } else {
                manager.liveMode = LiveMode2.NORMAL_LIVE
            }
            // The pipeline is initialised only if it has no config yet. The live mode is then
            // copied into the config before prepare() runs.
            if (manager.pipelineConfig == null) {
                manager.initPipeline()
            }
            val pipelineConfig = manager.pipelineConfig
            if (pipelineConfig != null) {
                pipelineConfig.liveMode = currentMode
            }
            manager.prepare()
        }
        if (isEnableArchOptPhase2()) {
            nodeManager = VideoNodeManager(this)
            // The controller receives the pipeline manager and node manager created just before
            // it. This object becomes its listener, and the live type is pushed to both controller
            // and manager.
            val controller = PipelineController(this.coreContext, this, dataFlow, pipelineManager, nodeManager)
            pipelineController = controller
            controller.listener = this
            controller.setLiveType(liveConfig.liveType())
            controllerAdapter = PipelineControllerAdapter(pipelineController)
            val manager = pipelineManager
            if (manager != null) {
                manager.updateLiveType(liveConfig.liveType())
            }
        }
        val featureEnabled = FeatureChecker.isEnabled(this.coreContext)
        val effectParams = liveConfig.params
        // With neither an effect SDK nor an effect loader there is nothing to run effects with, so
        // an empty filter manager is used and all effect wiring below is skipped.
        if (effectParams.effectSdk == null && effectParams.effectLoader == null) {
            val initFlag = DefaultFilterManager.initFlag
            filterManager = EmptyFilterManager()
        } else {
            if (isEnableArchOptPhase1()) {
                val effectHandler = this.coreContext.serviceManager.getService(EffectThreadService::class.java).handler()
                val effectFilterManager = EffectFilterManager(module, liveConfig.params.context, this.coreContext, effectHandler, featureEnabled)
                filterManager = effectFilterManager
                // Relies on the phase-one check above having created pipelineManager. If that flag
                // returned a different value here, this !! would throw.
                val manager = pipelineManager!!
                val effectNode = effectFilterManager.effectNode
                manager.effectNode = effectNode
                // The effect node is added to the manager's node list while holding the list's
                // lock. It is registered under four query keys and then given a listener bound to
                // the manager.
                if (effectNode != null) {
                    synchronized(manager.nodes) {
                        (manager.nodes as ArrayList<EffectNode>).add(effectNode)
                    }
                    manager.registerKey(effectNode, "key_effect_resource_validation_query")
                    manager.registerKey(effectNode, "key_effect_out_fps")
                    manager.registerKey(effectNode, "key_effect_avg_time")
                    manager.registerKey(effectNode, "key_effect_node_enable")
                    effectNode.nodeListener = PipelineNodeListener(manager)
                }
            } else {
                if (builder.sdkSetting.sandboxParams.enableVideoIntercept) {
                    videoInterceptor = VideoInterceptor(workHandler)
                }
                // With a separate capture thread, the filter manager runs on a dedicated GL
                // thread, created only once even if this path repeats. Otherwise it runs on the
                // capture handler.
                if (useSeparateCaptureThread()) {
                    if (glThread == null) {
                        glThread = GLThreadFactory.create(GLThreadType.VIDEO_CAPTURE, "LiveCoreVideoCaptureThread")
                        glThread!!.start()
                    }
                    val glHandler = glThread!!.handler
                    // The mixer source must implement VideoSourceCallback; the cast throws
                    // ClassCastException if it does not.
                    val source = mixerSource()
                    val context: Context? = liveConfig.params.context
                    filterManager = DefaultFilterManager.create(source as VideoSourceCallback, context, glHandler, module, this.coreContext)
                } else {
                    val source = mixerSource()
                    val context: Context? = liveConfig.params.context
                    filterManager = DefaultFilterManager.create(source as VideoSourceCallback, context, captureHandler, module, this.coreContext)
                }
            }
            // Both effect branches share this step. The super-resolution config gets its callback
            // before it is handed to the filter manager, and a task is then posted to the work
            // handler.
            val superResolutionConfig = bufferConfig
            superResolutionConfig.callback = SuperResolutionCallback(this)
            filterManager!!.setSuperResolutionConfig(superResolutionConfig)
            HandlerUtils.post(workHandler, ARunnableS105S0100000_20(this, 343))
            // The pre-effect node is created at most once and only with a separate capture thread.
            // It reads its services from the service manager when one is present.
            if (useSeparateCaptureThread() && preEffectProcessNode == null) {
                preEffectProcessNode = PreEffectProcessNode(this.captureHandler, liveConfig, renderCostManager)
                val eventDriven = isEnableEventDrivenPhase1()
                AVLog.logKibana(4, "PreEffectProcessNode",
                        StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableEventDrivenPhase1: ").append(eventDriven)), null)
                preEffectProcessNode!!.enableEventDrivenPhase1 = eventDriven
                val denoiseOpt = builder.sdkSetting.mPushBase.enableDenoiseOpt()
                preEffectProcessNode!!.enableDenoiseOpt = denoiseOpt
                AVLog.logKibana(4, "PreEffectProcessNode",
                        StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableDenoiseOpt: ").append(denoiseOpt)), null)
                val services = this.coreContext.serviceManager
                if (services != null) {
                    preEffectProcessNode!!.preEffectService = services.getService(PreEffectService::class.java)
                    preEffectProcessNode!!.effectFrameService = services.getService(EffectFrameService::class.java)
                    preEffectProcessNode!!.threadService = services.getService(ThreadService::class.java)
                    services.getService(RuntimeService::class.java)
                }
                if (builder.sdkSetting.mPushBase.glFinishOptForPusher() || builder.sdkSetting.mPushBase.glFinishOptForRtc()) {
                    val gles3_2Support = GlUtil.isGLES3_2Support(liveConfig.params.context)
                    val gles3Context = GLThreadManager.isGLES3Context()
                    val glFence: Boolean
                    // The GL fence is enabled only when the device reports GLES 3.2 support, the
                    // current context is GLES3, and the setting allows it; any false input
                    // disables it.
                    if (gles3_2Support && gles3Context && liveConfig.sdkSetting.mPushBase.enableGlFence()) {
                        glFence = true
                    } else {
                        glFence = false
                    }
                    AVLog.logKibana(4, "PreEffectProcessNode",
                            StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableGlFence: ").append(glFence)), null)
                    preEffectProcessNode!!.enableGlFence = glFence
                    AVLog.ioi("LiveStream",
                            StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableGlFence  isGLES3_2Support:").append(gles3_2Support)
                                    .append(" isGLES3Context: ").append(gles3Context)))
                }
            }
            // This configuration applies only to the default filter manager on the non-phase-one
            // path. Other filter manager types skip all of these settings.
            if (!isEnableArchOptPhase1()) {
                val current = filterManager
                if (current is DefaultFilterManager) {
                    val defaultFilterManager = current
                    defaultFilterManager.sourceManager = eventDispatcher2
                    defaultFilterManager.videoInterceptor = videoInterceptor
                    defaultFilterManager.filterStateListener = FilterStateListener(this, builder)
                    val findContour = builder.sdkSetting.mPushBase.enableVpassFindContour()
                    defaultFilterManager.enableVpassFindContour = findContour
                    AVLog.ioi("FilterManager",
                            StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableVpassEnableFindContour. enable = ").append(findContour)))
                    val algorithmSyncerEnabled = builder.sdkSetting.mPushBase.enableAlgorithmSyncer()
                    AVLog.logKibana(4, "FilterManager",
                            StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableAlgorithmSyncer : ").append(algorithmSyncerEnabled)), null)
                    val syncer = defaultFilterManager.algorithmSyncer
                    if (syncer != null) {
                        syncer.setEnableAlgorithmSyncer(algorithmSyncerEnabled)
                    }
                    // Dropping frames when no buffer is available is forced on here, regardless of
                    // settings.
                    defaultFilterManager.dropFrameWhenNoBuffer = true
                    AVLog.logKibana(4, "FilterManager",
                            StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableDropFrameWhenNoBuffer : ").append(true)), null)
                    defaultFilterManager.setEffectLogLevel(builder.sdkSetting.mPushBase.effectLogLevel())
                    val oesTo2DAsync = builder.effectConfig().enableOesTo2DAsync()
                    defaultFilterManager.enableOesTo2DAsync = oesTo2DAsync
                    AVLog.logKibana(4, "FilterManager",
                            StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableOesTo2DAsync : ").append(oesTo2DAsync)), null)
                    val eventDriven = isEnableEventDrivenPhase1()
                    AVLog.logKibana(4, "FilterManager",
                            StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableEventDrivenPhase1: ").append(eventDriven)), null)
                    defaultFilterManager.enableEventDrivenPhase1 = eventDriven
                    val audioGraphOpt = builder.effectAudioGraphOpt
                    AVLog.logKibana(4, "FilterManager",
                            StringBuilderPool.release(StringBuilderPool.acquire().append("setEffectAudioGraphOpt: ").append(audioGraphOpt)), null)
                    defaultFilterManager.effectAudioGraphOpt = audioGraphOpt
                    defaultFilterManager.setServiceManager(serviceManager)
                    defaultFilterManager.separateCaptureThread = useSeparateCaptureThread()
                    defaultFilterManager.releaseTask = ARunnableS105S0100000_20(defaultFilterManager, 195)
                    // FilterConfigurator runs after the fields above are set and before the
                    // GL-finish and denoise options below are applied.
                    FilterConfigurator.configure(defaultFilterManager, this.coreContext, captureModeMatched)
                    // Each GL-finish option is turned on only when the device supports GLES 3.2
                    // and the current context is GLES3, even if the setting requests it.
                    if (builder.sdkSetting.mPushBase.glFinishOptForPusher()) {
                        val gles3_2Support = GlUtil.isGLES3_2Support(liveConfig.params.context)
                        val gles3Context = GLThreadManager.isGLES3Context()
                        val glFinishOpt: Boolean
                        if (gles3_2Support && gles3Context) {
                            glFinishOpt = true
                        } else {
                            glFinishOpt = false
                        }
                        defaultFilterManager.glFinishOptForPusher = glFinishOpt
                        AVLog.logKibana(4, "FilterManager",
                                StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableGlFinishOptForPusher: ").append(glFinishOpt)), null)
                        AVLog.ioi("LiveStream",
                                StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableGlFinishOptForPusher  isGLES3_2Support:")
                                        .append(gles3_2Support).append(" isGLES3Context: ").append(gles3Context)))
                    }
                    if (builder.sdkSetting.mPushBase.glFinishOptForRtc()) {
                        val gles3_2Support = GlUtil.isGLES3_2Support(liveConfig.params.context)
                        val gles3Context = GLThreadManager.isGLES3Context()
                        val glFinishOpt: Boolean
                        if (gles3_2Support && gles3Context) {
                            glFinishOpt = true
                        } else {
                            glFinishOpt = false
                        }
                        defaultFilterManager.glFinishOptForRtc = glFinishOpt
                        AVLog.logKibana(4, "FilterManager",
                                StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableGlFinishOptForRtc: ").append(glFinishOpt)), null)
                        AVLog.ioi("LiveStream",
                                StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableGlFinishOptForRtc  isGLES3_2Support:")
                                        .append(gles3_2Support).append(" isGLES3Context: ").append(gles3Context)))
                    }
                    val denoiseOpt = builder.sdkSetting.mPushBase.enableDenoiseOpt()
                    defaultFilterManager.enableDenoiseOpt = denoiseOpt
                    AVLog.logKibana(4, "FilterManager",
                            StringBuilderPool.release(StringBuilderPool.acquire().append("setEnableDenoiseOpt: ").append(denoiseOpt)), null)
                    configureFilterManager(defaultFilterManager)
                    val config: EffectSequenceCacheConfig? = builder.sdkSetting.ttlhABSettingsConfigs.effectSequenceCacheConfig()
                    val applicationContext: Context? = ContextUtils.getApplicationContext()
                    // The effect sequence cache is created only when an application context, a
                    // capture handler and an enabled config are all present.
                    if (applicationContext != null && captureHandler != null && config != null && config.enable) {
                        effectSequenceCache = EffectSequenceCache(applicationContext, captureHandler, filterManager, config)
                    }
                    defaultFilterManager.filterEventListener = FilterEventListener(this)
                }
            }
        }
        // The render-cost manager is passed even when it is null, so the filter manager always
        // receives the current value.
        val currentFilterManager = filterManager
        if (currentFilterManager != null) {
            currentFilterManager.setRenderCostManager(renderCostManager)
        }
        // Every branch above assigns filterManager, so these !! dereferences hold as long as
        // DefaultFilterManager.create returns a non-null value.
        AVLog.iod("LiveStream",
                StringBuilderPool.release(StringBuilderPool.acquire().append("FilterManager ").append(filterManager).append(" is enable ")
                        .append(filterManager!!.isEnable()).append(" is valid ").append(filterManager!!.isValid())))
        val audioHandler = this.coreContext.params.audioHandler
        val deviceModule = audioDeviceModule
        // The filter manager is passed to the audio processor only if it reports itself valid.
        // Without an audio device module, an empty processor is used.
        val validFilterManager = if (filterManager!!.isValid()) filterManager else null
        audioProcessor = if (deviceModule != null) DeviceAudioProcessor(deviceModule, audioHandler, builder, validFilterManager, featureEnabled) else EmptyAudioProcessor()
        val apmModule = audioDeviceModule
        if (apmModule != null && liveConfig != null) {
            // Whenever a device module exists, APM processing is switched off at construction.
            apmModule.enableApmProcess(false)
        }
        // Unless loudness setup is skipped, the module is told whether to compute loudness. The
        // SEI callback is attached only in push mode with loudness calculation enabled.
        if (!builder.sdkSetting.mPushBase.skipLoudnessSetup()) {
            val loudnessModule = audioDeviceModule
            if (loudnessModule != null) {
                loudnessModule.enableCalculateAudioLoudness(builder.sdkSetting.mPushBase.calculateAudioLoudness())
                AVLog.iod("LiveStream",
                        StringBuilderPool.release(StringBuilderPool.acquire().append("enableCalculateAudioLoudness enable: ")
                                .append(builder.sdkSetting.mPushBase.calculateAudioLoudness())))
                if (liveConfig.isPushMode() && builder.sdkSetting.mPushBase.calculateAudioLoudness()) {
                    audioDeviceModule!!.setPusherAudioLoudnessSeiCallback(LoudnessSeiCallback(this, builder))
                }
            }
        }
        frameStatistics = VideoFrameStatistics()
        val perfConfig = liveConfig
        val setting: LiveSdkSetting? = perfConfig.sdkSetting
        // The adaptive controller is created only when settings exist, the adaptive config is
        // enabled, and the builder does not block it.
        if (setting != null && setting.ttlhPerfAdaptiveConfig.enable && !perfConfig.isPerfAdaptiveBlocked()) {
            perfAdaptiveController = PerfAdaptiveController(setting.ttlhPerfAdaptiveConfig, this)
        }
        if (builder.localTestLogEnabled) {
            AVLog.setmLocalTestALogMonitor(TestLogMonitor(this))
        }
        if (isExtensionModuleEnabled()) {
            extensionModule = ExtensionModule(this, liveConfig.sdkSetting)
        }
        // With asyncInit the task is queued in params for a later run. Otherwise it runs right
        // here on the constructing thread, before the created event fires.
        val initTask = ARunnableS105S0100000_20(this, 344)
        val initParams = this.coreContext.params
        if (initParams.asyncInit) {
            initParams.pendingInitTasks.add(initTask)
        } else {
            initTask.run()
        }
        // The feature holder is set before LIVESTREAM_CREATED is dispatched, so handlers of that
        // event can already reach it.
        val dispatcher = LiveEventDispatcher.INSTANCE
        LiveEventDispatcher.featureHolder = engineListener
        dispatcher.onEvent(LiveCoreEvent.LIVESTREAM_CREATED)
        // The event sink is registered both as the hub's listener and in its listener list, only
        // when custom capture is enabled and the hub service exists.
        if (builder.params.customCaptureEnabled) {
            val hubService = this.eventHubService
            if (hubService != null) {
                hubService.eventListener = this.eventSink
                hubService.hub.listeners.add(this.eventSink)
            }
        }
        if (this.coreContext.settings.pollEnabled) {
            val pollHandler = workHandler
            if (pollHandler != null) {
                hasWorker = true
                HandlerUtils.post(pollHandler, pollTask)
            }
        }
        if (setting != null) {
            isFirstStart = setting.firstStart()
        }
        val context = this.coreContext
        // In async mode, the deferred init work is posted to the audio handler, only when one is
        // configured.
        if (context.params.asyncInit && audioHandler != null) {
            HandlerUtils.post(audioHandler, DeferredInitTask(context))
        }
        AVLog.logKibana(4, "LiveStream",
                StringBuilderPool.release(StringBuilderPool.acquire().append("isEnableLyraxMediaPlayer ").append(builder.enableLyraxMediaPlayer)), null)
        if (builder.enableLyraxMediaPlayer) {
            mediaPlayerManager = MediaPlayerManager(this)
        }
        // The construction call is logged only when API call logging is enabled in the interaction
        // config.
        if (liveConfig.sdkSetting.mVPassInteractCfg.apiCallLogEnabled()) {
            AVLog.logApiCall("LiveCoreAPI", "LiveStream Construct", null)
        }
    }
}
