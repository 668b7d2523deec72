package app.ui

import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.commerce.tools.sticker.service.ICommerceToolsStickerService
import com.ss.android.ugc.aweme.creative.model.AIGCInfo
import com.ss.android.ugc.aweme.creative.model.DMMediaModel
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.creative.model.publish.CompileLevel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.service.ICreativeSocialBridgeService
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator
import com.ss.android.vesdk.VEVideoEncodeSettings
import com.ss.android.vesdk.settings.VideoInvisibleWatermarkSettings
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Compiles a DM media draft into a video file and feeds the encoded output to an upload task.
 * execute gathers models from the PublishContainer, builds a DraftSession editor, configures
 * metadata, listeners and encode settings, then starts compile. The registered callbacks and
 * uploadChunk report back through onTaskSuccess or onTaskFailed. cancel tears the same resources
 * down from outside.
 */
class DMVideoCompileTask : BaseTask3(null) {
    /**
     * Set only when the invisible-watermark refactor flag is on, and read again when the aigc_info
     * metadata is written.
     */
    var aigcInfo: AIGCInfo? = null
    /**
     * Optional upload task taken from the publish models. It is closed and prepared in execute,
     * receives encoded chunks in uploadChunk, is reset on a retry and is cancelled in cancel.
     */
    var anchorTask: StreamUploadTask? = null
    /**
     * Resolved through ServiceManager on first access. Most callers use ?., so a null service
     * turns those steps into no-ops; a null service at the synthesizeSocialResult step ends
     * execute early.
     */
    val bridgeServiceLazy = LazyFactory2.create { ServiceManager.get().getService(ICreativeSocialBridgeService::class.java) }
    /**
     * Volatile because cancel and the finish callbacks can write it from different threads.
     * execute clears it; cancel, onTaskFailed and onTaskSuccess all set it.
     */
    @Volatile
    var cancelled = false
    /**
     * Never reassigned, so onTaskSuccess always branches on UNKNOWN.
     */
    val compileLevel: CompileLevel = CompileLevel.UNKNOWN
    /**
     * Created in execute only after the already-synthesised check, with the retry count from
     * computeRetryCount. The finish paths check isInitialized before stopping it because earlier
     * exits never create it.
     */
    lateinit var compileRecord: SynthesisWatchdog
    var compileWaiter: CompileWaiter? = null
    /**
     * Trace frame named "Compile Duration" keyed by publishId. It is started only on the
     * cover-bitmap path.
     */
    val compileMonitorLazy = LazyFactory2.create { TaskRunner(PerfTracker.frame(publishId, "Compile Duration") as TraceFrame) }
    /**
     * Assigned at the top of execute, before any failure can be reported, because onTaskFailed
     * dispatches through it.
     */
    lateinit var dispatcher: PublishCallback2
    /**
     * A null value fails the task at once with retry disabled.
     */
    var dmMediaModel: DMMediaModel? = null
    /**
     * Built by DraftSessionFactory in execute. cancel and a failed chunk write destroy it on
     * UploadTaskRunner rather than on the calling thread.
     */
    var editor: DraftSession? = null
    /**
     * Reset and started in execute after the skip check. Its elapsed milliseconds are logged on
     * success.
     */
    val durationTimer = PrepareJob2()
    @Volatile
    var monitor: EditorOptions2? = null
    val executor: ExecutorService
    /**
     * Holds the VideoPublishEditModel that every step of execute and the finish paths reads.
     */
    lateinit var lazyEditSource: EditModelContainer
    /**
     * Optional. Its detail path is passed to synthesizeSocialResult, and both perf frames are
     * keyed by it.
     */
    var publishId: DMPublishResult? = null
    /**
     * Required, because the cast in execute is non-null. Its id feeds buildEncodeSettings.
     */
    lateinit var publishIdHolder: PublishId
    var publisherOptContext: PublisherOptContext? = null
    /**
     * Limits the task to one retry. execute never clears it, so it stays set across re-runs of the
     * same instance.
     */
    var retried = false
    /**
     * Throttling interval read lazily from settings, defaulting to 0 when the key is absent.
     */
    val settingsLazy = LazyFactory2.create { SettingsManager.getInstance().getIntValue("upload_module_synthetise_progress_throttling_interval", 0) }
    /**
     * Declared as List but backed by ArrayList. execute casts it back to clear it, and
     * onTaskSuccess attaches it to the result.
     */
    val skipFrameLogList: List<String> = ArrayList<String>()
    /**
     * Started in execute when a media model exists and ended in both onTaskSuccess and
     * onTaskFailed.
     */
    val synthetiseMonitorLazy = LazyFactory2.create { TaskRunner(PerfTracker.frame(publishId, "Synthetise Duration") as TraceFrame) }
    /**
     * Set from synthesizeSocialResult. Its outputFile is the compile target, and cancel deletes
     * that file.
     */
    var synthetiseResult: SynthetiseResult? = null

    init {
        // A serial executor, so work submitted to it runs one task at a time under the name
        // "produce executor".
        val builder = ExecutorWrapper.create(ExecutorType.SERIAL)
        builder.name = "produce executor"
        this.executor = ExecutorHolder.create(builder.build())
    }

    /**
     * Cancels in a fixed order: the upload stops first, then the partial output file is deleted,
     * then the editor and monitor are released and the callback is notified. It always returns
     * true.
     */
    override fun cancel(cancellationSignal: CancelEvent2, cancelCallback: CancelCallback2): Boolean {
        super.cancel(cancellationSignal, cancelCallback)
        this.dispatcher.dispatch(MonitorEvent("DMVideoCompileTask", "cancelUpload"), EventScope.OUTER)
        this.cancelled = true
        // Cache deletion is turned off before cancelUpload, so ending the upload does not clear
        // the cache.
        this.anchorTask?.disableDeleteCacheWhenEnd(false)
        this.anchorTask?.cancelUpload()
        val synthetiseResult = this.synthetiseResult
        // The output file is partial after a cancel. It is deleted only when a result with an
        // output path exists and the file is on disk.
        if (synthetiseResult != null && synthetiseResult.outputFile != null) {
            val incompleteFile: File = LocalFile(synthetiseResult.outputFile)
            if (incompleteFile.exists()) {
                incompleteFile.delete()
                this.dispatcher.dispatch(MonitorEvent("DMVideoCompileTask", "incompleteFile delete incompleteFile : $incompleteFile"), EventScope.OUTER)
            }
        }
        this.monitor?.release()
        this.monitor = null
        // The lambda reads the editor field when it runs on UploadTaskRunner, not when it is
        // submitted.
        UploadTaskRunner.submit(Callable { editor?.destroy() })
        (cancelCallback as TaskCallback12<Any?>).onResult(null)
        this.compileRecord.stop()
        return true
    }

    override fun onComplete(unit: Any) {
        super.onComplete(unit)
    }

    /**
     * Drives one compile attempt. It resolves models, may skip when already synthesised, resets
     * per-run state, prepares the upload and editor, optionally renders a cover, configures
     * metadata and listeners, builds and validates encode settings, and then calls compile.
     * Completion arrives later through the listeners and uploadChunk. Several early returns end
     * the method without reporting success or failure.
     */
    override fun execute(publishResult: PublishContainer, callback: PublishCallback2) {
        super.execute(publishResult, callback)

        // The non-null cast throws when no EditModelContainer is present, so that container is a
        // precondition.
        this.lazyEditSource = publishResult.models.firstOrNull { it is EditModelContainer } as EditModelContainer
        this.dmMediaModel = this.lazyEditSource.editModel.creativeModel.dmMediaModel
        this.dispatcher = callback

        if (this.dmMediaModel == null) {
            val resultBuilder = TaskResultBuilder()
            resultBuilder.message = "no dm media model"
            onTaskFailed(resultBuilder.build(), false)
            return
        }

        // The as? casts make these models optional, while PublishId below is cast non-null and
        // must be present.
        this.publishId = publishResult.models.firstOrNull { it is DMPublishResult } as? DMPublishResult
        this.publishIdHolder = publishResult.models.firstOrNull { it is PublishId } as PublishId
        this.publisherOptContext = publishResult.models.firstOrNull { it is PublisherOptContext } as? PublisherOptContext
        this.compileWaiter = publishResult.models.firstOrNull { it is CompileWaiter } as? CompileWaiter
        this.dispatcher = callback
        this.anchorTask = publishResult.models.firstOrNull { it is StreamUploadTask } as? StreamUploadTask
        // The upload task is closed here and prepared again after the per-run reset.
        this.anchorTask?.close()

        if (DMCreationControl.enableInvisibleWatermarkRefactor()) {
            val setting = this.lazyEditSource.editModel.creativeModel.privacySettingModel.aigcInfo
            // Copies the current label type into the compile-time switch status on the model's own
            // AIGCInfo object.
            setting.AIGCSwitchStatusWhenCompile = setting.AIGCLabelType
            this.aigcInfo = setting
        }

        val mediaModel = this.dmMediaModel
        if (mediaModel != null) {
            // The monitor starts before the skip check, so the skip path can end it in
            // onTaskSuccess.
            this.synthetiseMonitorLazy.value?.start()
            if (mediaModel.isSynthesised) {
                // An already synthesised model succeeds with an empty SynthetiseResult and
                // isSkip=true. No editor or compileRecord is created on this path.
                this.onTaskSuccess(SynthetiseResult(), true)
                return
            }
        }

        // The publish model container has to be present before compiling.
        publishResult.models.firstOrNull { it is PublishModelContainer } as PublishModelContainer

        val maxRetries = computeRetryCount()
        this.compileRecord = SynthesisWatchdog(this.dispatcher, maxRetries)
        // Per-run state is cleared so a repeated execute starts without a previous editor, result,
        // cancel flag or skip-frame log.
        this.editor = null
        this.synthetiseResult = null
        this.cancelled = false
        (this.skipFrameLogList as ArrayList<String>).clear()
        this.durationTimer.reset()
        this.durationTimer.start()

        try {
            this.anchorTask?.prepare()
        } catch (e: PublishException3) {
            val resultBuilder = TaskResultBuilder()
            resultBuilder.error = e
            val failedResult = SynthetiseResult()
            failedResult.ret = e.getErrorCode()
            resultBuilder.result = failedResult
            onTaskFailed(resultBuilder.build(), true)
            return
        }

        this.anchorTask?.disableDeleteCacheWhenEnd(false)
        // The compile-start notification follows a successful upload prepare.
        PublishServiceHolder.get().onCompileStart()

        bridgeService()?.attachSocialAlbum(this.lazyEditSource.editModel, null)

        try {
            taskMonitor().start()
            // The error lambda can fire after creation, so it only reports failure code 100104 and
            // does not stop execute. A thrown exception maps to the same code and does return.
            this.editor = DraftSessionFactory.create(this.lazyEditSource.editModel) { error ->
                val resultBuilder = TaskResultBuilder()
                val failedResult = SynthetiseResult()
                failedResult.ret = 100104
                resultBuilder.result = failedResult
                resultBuilder.error = error
                onTaskFailed(resultBuilder.build(), true)
            }
        } catch (exception: Exception) {
            val resultBuilder = TaskResultBuilder()
            val failedResult = SynthetiseResult()
            failedResult.ret = 100104
            resultBuilder.result = failedResult
            resultBuilder.error = exception
            onTaskFailed(resultBuilder.build(), true)
            return
        }

        // The cover bitmap is made only when the cover flag is not disabled, an editor exists, the
        // media model is not from the main post, its type equals 3 and a non-empty cover path is
        // set.
        if (!CoverFlag.disabled) {
            val veEd = this.editor
            if (veEd != null) {
                val dm = this.dmMediaModel
                if (dm != null && !dm.isFromMainPost) {
                    val modelType = dm.type
                    val imageUrl: String? = this.dmMediaModel?.outputCoverFile
                    if (modelType != null && modelType.toInt() == 3) {
                        if (imageUrl != null && imageUrl.isNotEmpty()) {
                            this.compileMonitorLazy.value?.start()
                            val size: IntArray? = bridgeService()?.getSocialBridgeSize(this.lazyEditSource.editModel)
                            // Each dimension defaults to -1. For example, a null size array gives
                            // setRequestedSize(-1, -1), while [720, 1280] gives
                            // setRequestedSize(720, 1280).
                            var IntValue: Int = -1
                            var IntValue2: Int = -1
                            val arrayElemValue: Int? = if (size != null) IntArrays.getInt(0, size) else null
                            if (arrayElemValue != null) {
                                IntValue = arrayElemValue
                            }
                            if (size != null) {
                                val arrayElemValue2 = IntArrays.getInt(1, size)
                                if (arrayElemValue2 != null) {
                                    IntValue2 = arrayElemValue2
                                }
                            }
                            veEd.setRequestedSize(IntValue, IntValue2)
                            veEd.prepare()
                            val manipulateCallback = CoverManipulateCallback(this)
                            val finishCallback = CoverFinishCallback(this, imageUrl)
                            // The creator instance is not stored. The two callbacks hold this task
                            // and the cover path.
                            MvChooseCoverBitmapCreator(
                                veEd,
                                imageUrl,
                                0,
                                null,
                                manipulateCallback,
                                finishCallback,
                                true,
                                false,
                                false
                            )
                        }
                    }
                }
            }
        }

        // A missing bridge service or a null synthesised result returns silently, with neither
        // onTaskFailed nor onTaskSuccess called.
        val socialService = bridgeService() ?: return
        val sourceModel = socialService.synthesizeSocialResult(this.lazyEditSource.editModel, publishId?.detail?.path) ?: return
        // Stored before compile so cancel can find and delete the output file.
        this.synthetiseResult = sourceModel
        val editModel: VideoPublishEditModel = this.lazyEditSource.editModel
        this.editor?.let { videoEditor ->
            if (editModel.isFastImport()) {
                // Rotation mapping applies only to fast-import drafts.
                RotateMapper.apply(videoEditor, editModel.getPreviewInfo().getVideoList())
            }
            val stickerService = ServiceManager.get().getService(ICommerceToolsStickerService::class.java)
            stickerService.bindStickerView(videoEditor, editModel)
            videoEditor.setSpeed(0)
            // Written as "1" or "0" for every compile.
            videoEditor.addMetadata("te_is_fast_import", if (editModel.isFastImport()) "1" else "0")
            // Starts empty, so the caption metadata key below is always written, with an empty
            // value when the bridge returns no caption.
            var vtt = ""
            if (editModel.isMultiVideoEdit()) {
                val multiEditVideoStatusData: MultiEditVideoStatusRecordData? = editModel.getMultiEditVideoRecordData()
                // TextUtils.isEmpty covers both null and empty, so the description key is added
                // only when multi-edit metadata has text.
                if (!TextUtils.isEmpty(multiEditVideoStatusData?.videoMetaData)) {
                    val merger: String? = editModel.getMultiEditVideoRecordData()?.videoMetaData
                    val desc = merger ?: ""
                    videoEditor.addMetadata("description", desc)
                }
            }
            val captionText: String? = bridgeService()?.getSocialBridgeCaption(editModel)
            if (captionText != null) {
                vtt = captionText
            }
            videoEditor.addMetadata("com.apple.quicktime.information", vtt)
            if (DMCreationControl.enableInvisibleWatermarkRefactor()) {
                val info = aigcInfo
                // Only label type 2 adds the JSON {"aigc_label_type":2}.
                if (info != null && info.AIGCLabelType == 2) {
                    videoEditor.addMetadata("aigc_info", JsonStrings.stringify(JSONObject().put("aigc_label_type", 2)))
                }
            }
        }

        val editModel2 = this.lazyEditSource.editModel
        val listenedEditor = this.editor
        if (listenedEditor != null) {
            // The stored upload parameter is erased before a new compile's listeners are attached.
            UploadParamStore.keva.value.erase("upload_param_key")
            val bundle = EditorResolver.resolve(listenedEditor)
            if (bundle != null) {
                // The progress listener is added only when the editor resolves to a bundle, while
                // the compile listeners are always set on a non-null editor.
                bundle.session.controller().addListener(UploadProgressListener(this))
            }
            listenedEditor.setCompileInfoListener(CompileInfoCallback(this, sourceModel))
            listenedEditor.setCompileListener(CompileFinishCallback(this, listenedEditor, editModel2, sourceModel))
        }
        this.editor?.setFrameListener(FrameCallback(this, sourceModel))
        TaskRunnerFactory.schedule(TabType5.TT_CONCURRENT_UPLOAD_COMPILE, 10000)
        val editModel4 = this.lazyEditSource.editModel
        val encodeEditor = this.editor
        // Holds exactly one of settings or error when valid. The check below rejects any other
        // combination.
        var settingsResult: ResultHolder
        if (encodeEditor == null) {
            settingsResult = ResultHolder(error = NullPointerException("VEEditor is null"))
        } else {
            try {
                // A null bridge service yields null settings with no error, which the xor check
                // turns into failure 100107.
                val settingsInstance: VEVideoEncodeSettings? = bridgeService()?.buildEncodeSettings(
                    editModel4,
                    encodeEditor,
                    publishIdHolder.id,
                    PublishFlags.EMPTY,
                    false,
                    false
                )
                settingsResult = ResultHolder(settings = settingsInstance)
            } catch (exception: Exception) {
                // Only the settings-build exception stops taskMonitor here, and it is then logged.
                taskMonitor().stop()
                LogProtocol.error("DMVideoCompileTask", exception)
                settingsResult = ResultHolder(error = exception)
            }
        }
        val videoEncSettings = settingsResult.settings
        val exception = settingsResult.error
        // Exactly one of settings and error must be set.
        if ((videoEncSettings != null).xor(exception != null).not()) {
            // A clone is used so the stored synthetiseResult keeps its own ret.
            val copySourceModel = sourceModel.clone()
            copySourceModel.ret = 100107
            val resultBuilder = TaskResultBuilder()
            resultBuilder.message = "compile settings is invalid, plz check business logic first, there must be something wrong"
            resultBuilder.result = copySourceModel
            onTaskFailed(resultBuilder.build(), true)
            return
        }
        if (videoEncSettings == null) {
            val copySourceModel = sourceModel.clone()
            copySourceModel.ret = 100108
            val resultBuilder = TaskResultBuilder()
            if (exception != null) {
                resultBuilder.error = exception
            }
            resultBuilder.result = copySourceModel
            onTaskFailed(resultBuilder.build(), true)
            return
        }
        // The remux flag is read before checkRemux and written back afterwards, so the settings
        // keep the value they had before the call. muxType is -2 when no editor exists.
        val isEnableRemuxVideo: Boolean = videoEncSettings.isEnableRemuxVideo()
        val muxType = this.editor?.checkRemux(videoEncSettings) ?: -2
        videoEncSettings.setEnableRemuxVideo(isEnableRemuxVideo)

        // Listeners receive the chosen remux type before compile starts.
        dispatcher.dispatch(UploadResultEvent(muxType), EventScope.OUTER)

        dispatcher.dispatch(MonitorEvent("DMVideoCompileTask", "PublishDurationMonitor SynthetiseStart $videoEncSettings"), EventScope.OUTER)
        dispatcher.dispatch(MonitorEvent("DMVideoCompileTask", "mVEEditor.compile source.getOutputFile() : ${sourceModel.outputFile}"), EventScope.OUTER)

        val resolvedEditor = this.editor
        if (resolvedEditor != null) {
            val resolver = EditorResolver.resolve(resolvedEditor)
            if (resolver != null) {
                val nleEditor: NLEEditor = resolver.nleEditor
                // The NLE editor is bound only when the editor resolves to one.
                bridgeService()?.bindNleEditor(nleEditor, this.lazyEditSource.editModel)
            }
        }
        // The recode flag from the synthesised result is passed along with the remux type.
        bridgeService()?.encodeSocialVideo(
            this.lazyEditSource.editModel,
            videoEncSettings,
            sourceModel.needRecode,
            muxType
        )

        val model = this.lazyEditSource.editModel
        // A missing editor ends execute silently at this point.
        val videoEditor = this.editor ?: return

        dispatcher.dispatch(MonitorEvent("DMVideoCompileTask", "isSupportHwEnc: ${videoEncSettings.isSupportHwEnc()}, isEnableHwBufferEncode: ${videoEncSettings.isEnableHwBufferEncode()}"), EventScope.OUTER)
        if (AiFingerprintSwitch.isEnabled()) {
            AigcFingerprintChecker.prepare()
        }
        try {
            bridgeService()?.saveSocialBridgeKey("DMVideoCompileTask", "editor = $videoEditor, compile begin")
            bridgeService()?.applySocialSettings(model, videoEncSettings)

            // With AigcSwitcher on, shouldApply alone decides whether to watermark. Otherwise
            // creationMode must be 1, the fingerprint switch must be on, the model must be ready,
            // and there must be either label type 2 or added AIGC text. Both branches build
            // identical watermark settings and store the fingerprint on the model.
            if (AigcSwitcher.isEnabled()) {
                val valid = AigcFingerprintChecker.shouldApply(model, false)
                if (valid) {
                    val watermarkSettings = VideoInvisibleWatermarkSettings()
                    val path = AigcFingerprintChecker.modelPath
                    val watermark = AigcFingerprintChecker.fingerprint()
                    model.creativeModel.privacySettingModel.fingerprintId = watermark
                    watermarkSettings.watermarkStr = watermark
                    watermarkSettings.algorithmName = AigcConfigHolder.get().algorithmName
                    watermarkSettings.watermarkInterval = AiFingerprintInterval.get()
                    watermarkSettings.algoVersion = AigcConfigHolder.get().algoVersion
                    watermarkSettings.modelPath = path
                    watermarkSettings.pFlag = AigcConfigHolder.get().pFlag
                    watermarkSettings.enableDelayInit = AigcConfigHolder.get().enableDelayInit
                    videoEncSettings.setVideoInvisibleWatermarkSettings(watermarkSettings)
                    bridgeService()?.saveSocialBridgeKey("invisible_watermark", "model path is: $path, param set")
                }
            } else {
                val isAigcLabel = model.creativeModel.privacySettingModel.aigcInfo.AIGCLabelType == 2
                val hasAigcText = DMTextAdded.hasAigcText(model)
                val needAddFingerprint = isAigcLabel || hasAigcText
                val modelReady = AigcFingerprintChecker.isReady()
                if (model.creationMode == 1 && AiFingerprintSwitch.isEnabled() && needAddFingerprint && modelReady) {
                    val watermarkSettings = VideoInvisibleWatermarkSettings()
                    val path = AigcFingerprintChecker.modelPath
                    val watermark = AigcFingerprintChecker.fingerprint()
                    model.creativeModel.privacySettingModel.fingerprintId = watermark
                    watermarkSettings.watermarkStr = watermark
                    watermarkSettings.algorithmName = AigcConfigHolder.get().algorithmName
                    watermarkSettings.watermarkInterval = AiFingerprintInterval.get()
                    watermarkSettings.algoVersion = AigcConfigHolder.get().algoVersion
                    watermarkSettings.modelPath = path
                    watermarkSettings.pFlag = AigcConfigHolder.get().pFlag
                    watermarkSettings.enableDelayInit = AigcConfigHolder.get().enableDelayInit
                    videoEncSettings.setVideoInvisibleWatermarkSettings(watermarkSettings)
                    bridgeService()?.saveSocialBridgeKey("invisible_watermark", "model path is: $path, param set")
                }
            }

            // Compiles into the stored result's output file. Completion is reported later through
            // the listeners set above.
            videoEditor.compile(synthetiseResult?.outputFile, videoEncSettings)
            bridgeService()?.saveSocialBridgeKey("zxz", "compile end")
            return
        } catch (exception4: Exception) {
            // A compile exception fails with 100105 and allows a retry. The monitor event is
            // dispatched after onTaskFailed.
            val resultBuilder = TaskResultBuilder()
            val failedResult = SynthetiseResult()
            failedResult.ret = 100105
            resultBuilder.result = failedResult
            resultBuilder.error = exception4
            onTaskFailed(resultBuilder.build(), true)
            dispatcher.dispatch(MonitorEvent("DMVideoCompileTask", "Compile Failed ${exception4.message}"), EventScope.OUTER)
            return
        }
    }

    /**
     * Configures the task monitor and then returns the retry count from SingleNodeRetryCompile.
     */
    override fun computeRetryCount(): Int {
        taskMonitor().config()
        SingleNodeRetryCompile()
        return SingleNodeRetryCompile.retryCount()
    }

    fun bridgeService(): ICreativeSocialBridgeService? {
        return this.bridgeServiceLazy.value
    }

    /**
     * A null request is replaced by a CompileRequest at level UNKNOWN and dispatched to all
     * scopes.
     */
    fun notifyUploadTaskStart(wp: CompileRequest?) {
        PublishServiceHolder.get().getPublishService().logger().log("compile", "[direct_upload] notifyUploadTaskStart: $wp")
        val request = wp ?: CompileRequest(CompileLevel.UNKNOWN)
        this.dispatcher.dispatch(request, EventScope.ALL)
    }

    /**
     * Either retries once or finishes as failed. Example: on a first retryable failure with
     * dispatcher retryCount 0 below the maximum, retried becomes true, the upload task is reset
     * and the dispatcher is cancelled with no fail dispatched. A later failure finds retried set
     * and takes the final path.
     */
    fun onTaskFailed(e: PublishException, shouldRetry: Boolean) {
        Logger6.debug("DMVideoCompileTask -> onTaskFailed")
        val errorType = CompileErrorHelper.errorCode(e)
        // Retry once while the dispatcher still has retries left and the error allows it.
        val shouldRetryTask = this::dispatcher.isInitialized &&
            !this.retried &&
            this.dispatcher.retryCount < MaxRetryCount.get() &&
            RetryHelper.isRetryable(errorType)
        // Ignorable errors are never retried and never passed to fail, but they still go through
        // cleanup below.
        if (shouldRetryTask && shouldRetry && !CompileErrorHelper.isIgnorable(e)) {
            this.retried = true
            this.anchorTask?.reset()
            PublishCallback2.cancel(this.dispatcher)
            return
        }
        notifyUploadTaskStart(null)
        this.synthetiseMonitorLazy.value?.end()
        this.cancelled = true
        this.dispatcher.dispatch(MonitorEvent("DMVideoCompileTask", "PublishDurationMonitor Synthetise end failed"), EventScope.OUTER)
        if (!CompileErrorHelper.isIgnorable(e)) {
            this.dispatcher.fail(errorType, e)
        }
        this.monitor?.release()
        this.monitor = null
        // Guarded because failures such as a missing media model happen before compileRecord
        // exists.
        if (this::compileRecord.isInitialized) {
            this.compileRecord.stop()
        }
    }

    /**
     * Finishes a successful or skipped compile. It ends the monitor, signals upload start by
     * compile level, logs duration, stamps the result, and then completes the dispatcher before
     * dispatching the output event.
     */
    fun onTaskSuccess(sourceModel: SynthetiseResult, isSkip: Boolean) {
        Logger6.debug("DMVideoCompileTask -> onTaskSuccess, isSkip=$isSkip")
        if (this::dispatcher.isInitialized && this.dispatcher.retryCount != MaxRetryCount.get()) {
            TaskTracer.trace()
            val errorCode: Int = Int.MAX_VALUE
            if (errorCode != Int.MAX_VALUE) {
                var result: SynthetiseResult? = null
                val socialService = bridgeService()
                if (socialService != null) {
                    result = socialService.synthesizeSocialResult(this.lazyEditSource.editModel, publishId?.detail?.path)
                    if (result != null) {
                        result.ret = errorCode
                    }
                }
                PublishServiceHolder.get().getPublishService().logger().log("compile", "mock error code: $errorCode")
                val resultBuilder = TaskResultBuilder()
                resultBuilder.message = "mock compile failed: $errorCode"
                result?.let {
                    resultBuilder.result = it
                }
                onTaskFailed(resultBuilder.build(), true)
                return
            }
        }
        this.synthetiseMonitorLazy.value?.end()
        this.cancelled = true
        // With compileLevel fixed at UNKNOWN, this dispatches a null-level request only when
        // CompileLevels.uploadable does not contain UNKNOWN.
        when (this.compileLevel) {
            CompileLevel.COPY_WITH_METADATA -> this.notifyUploadTaskStart(CompileRequest(CompileLevel.COPY_WITH_METADATA))
            else -> {
                if (!CompileLevels.uploadable.contains(this.compileLevel)) {
                    notifyUploadTaskStart(null)
                }
            }
        }
        val d = this.durationTimer.elapsed(TimeUnit.MILLISECONDS)
        this.dispatcher.dispatch(
            MonitorEvent("DMVideoCompileTask", "PublishDurationMonitor Synthetise end success durationMs:$d"),
            EventScope.OUTER
        )
        // The skip path dispatches the stored upload parameter snapshot, or an empty
        // PublishDurationSnapshot when none is stored.
        if (isSkip) {
            val params = UploadParamStore.snapshot()
            val element = params
                ?: PublishDurationSnapshot()
            this.dispatcher.dispatch(element, EventScope.ALL)
        }
        // The end time is always stamped as 0.
        sourceModel.setSyntheticEndTime(SynthetiseEndTime(0))
        sourceModel.setSkipFrameLogList(this.skipFrameLogList)
        // Unlike the false set in execute, this keeps the cache after the upload ends when the
        // flag allows it.
        if (PrepareFlags.keepCache()) {
            this.anchorTask?.disableDeleteCacheWhenEnd(true)
        }
        // Audio metrics are requested only after a real compile, since the skip path has no
        // editor.
        if (!isSkip) {
            val model = this.editor
            if (model != null) {
                val resolver = EditorResolver.resolve(model)
                if (resolver != null) {
                    val result = bridgeService()?.getSocialBridgeUrl(resolver.session, this.lazyEditSource.editModel)
                    this.dispatcher.dispatch(MonitorEvent("DMVideoCompileTask", "audio_metrics result = $result"), EventScope.OUTER)
                }
            }
        }
        CoroutineLauncher.launch(AnchorTask(this, null))
        sourceModel.isSkip = isSkip
        // The dispatcher completes before the output-file event is sent.
        this.dispatcher.complete(sourceModel, isSkip)
        val outputFile = sourceModel.outputFile
        if (this.dmMediaModel != null) {
            // The media-model event carries the video width and height; the other event carries
            // only the output path.
            this.dispatcher.dispatch(PublishEvent2(outputFile, sourceModel.videoWidth, sourceModel.videoHeight), EventScope.ALL)
        } else {
            this.dispatcher.dispatch(TextHolder2(outputFile), EventScope.ALL)
        }
        this.monitor?.release()
        this.monitor = null
        if (this::compileRecord.isInitialized) {
            this.compileRecord.stop()
        }
    }

    /**
     * Forwards one encoded chunk to the upload task. On an exception, a fatal error gets 100101
     * with no retry and any other error gets 1001 with a retry allowed. In both cases the editor
     * is then destroyed asynchronously.
     */
    fun uploadChunk(value: DataChunk, v1: Long, v2: Int, iFrame: Boolean, sourceModel: SynthetiseResult) {
        try {
            PublishServiceHolder.get().getPublishService().uploadConfig()
            AnchorErrorReporter.report()
            this.anchorTask?.writeChunk(value, v1, v2, iFrame)
        } catch (exception: Exception) {
            // The clone keeps the caller's result unchanged when the failure code is set.
            val copySourceModel = sourceModel.clone()
            if (CompileErrorHelper.isFatal(exception)) {
                copySourceModel.ret = 100101
            } else {
                copySourceModel.ret = 1001
            }
            onTaskFailed(PublishException(exception, copySourceModel), !CompileErrorHelper.isFatal(exception))
            UploadTaskRunner.submit(Callable { editor?.destroy() })
        }
    }

}
