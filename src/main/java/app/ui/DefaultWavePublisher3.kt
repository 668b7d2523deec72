/*
 * Collects timing and file metrics for one publish run and reports them as performance events once
 * the run succeeds. The class is an ApiCallback for the compile, upload and create stages.
 * bindModels must run first to pull the edit model, publish model, click waiter, publish id and
 * dependency factory out of the container. onEvent then records stage timings as start and success
 * events arrive. onPublishSuccess combines those timings with the per-stage results in
 * resultsByStep, logs one parameter map, builds a second larger map unless a setting turns it off,
 * and may start an audio-metric check on a background coroutine. When the config flag is enabled,
 * state changes and success re-subscribe the instance to the publish event center.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.InitialMobParams
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProModel
import com.ss.android.ugc.aweme.property.AVSettingsWrapper
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.shortvideo.model.mobIsEcommerce
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.shortvideo.upload.UploadSpeedInfo
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import kotlinx.coroutines.launch
import java.util.Locale

class DefaultWavePublisher3 :
    ApiCallback(
        "DefaultWavePublisher",
        listOf(PublishStage2.COMPILE, PublishStage2.UPLOAD, PublishStage2.CREATE_AWEME),
    ) {
    /**
     * These five are bound by bindModels; reading any of them before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editModel: VideoPublishEditModel
    lateinit var clickWaiter: ClickPublishWaiter
    lateinit var publishIdHolder: PublishId
    lateinit var publishModel: PublishModel
    lateinit var dependencyFactory: ITaskExternalDependencyFactory

    /**
     * Set only by onEvent. onPublishSuccess reads all three, so a run whose upload start, upload
     * success or create success event never reached onEvent fails there with
     * UninitializedPropertyAccessException.
     */
    lateinit var uploadStartEvent: ApiKey
    lateinit var uploadEndEvent: ApiKey
    lateinit var createAwemeEvent: ApiKey
    /**
     * Guards onPublishSuccess so it reports at most once per instance.
     */
    var hasSucceeded = false

    /**
     * Both state callbacks ignore their arguments and only re-subscribe when the config flag is
     * enabled.
     */
    override fun onStateChanged(context: Any?, request: PublishRequest2, retryTimes: Int, maxRetry: Int) {
        if (PublishConfig3.getConfig().enable) subscribeToPublishEvents()
    }

    override fun onStateChangedError(context: Any?, error: PublishFailure, retryTimes: Int, maxRetry: Int) {
        if (PublishConfig3.getConfig().enable) subscribeToPublishEvents()
    }

    /**
     * Each lookup takes the first item of the wanted type in container.items, and a missing item
     * throws NullPointerException. Fields are assigned in order, so a failure at a later lookup
     * leaves the earlier fields bound and the rest unset.
     */
    override fun bindModels(services: Any?, container: PublishContainer) {
        val ec = container.items.find { it is EditModelContainer } as? EditModelContainer
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer")
        editModel = ec.model

        val pmc = container.items.find { it is PublishModelContainer } as? PublishModelContainer
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.PublishModelContainer")
        publishModel = pmc.model

        clickWaiter = container.items.find { it is ClickPublishWaiter } as? ClickPublishWaiter
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.normal.ClickPublishWaiter")

        publishIdHolder = container.items.find { it is PublishId } as? PublishId
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.PublishId")

        dependencyFactory = container.items.find { it is ITaskExternalDependencyFactory } as? ITaskExternalDependencyFactory
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.publisherbuilder.ITaskExternalDependencyFactory")

        // Runs only after clickWaiter is bound; the callback passed does nothing.
        clickWaiter.awaitClick {}
    }

    companion object {
        @JvmStatic
        fun computeRetryLimit(): Int {
            if (PublishConfig3.getConfig().enable) {
                return PipTrackChecker.getTrackCount()
            }
            if (SaveLocalManager.downloadPublicConfigForAB.value == true) {
                return PipTrackChecker.getTrackCount() + 1
            }
            return PipTrackChecker.getTrackCount()
        }
    }

    override fun onPublishSuccess(ctx: Any?, result: Any?, shouldRetry: Boolean, retryTimes: Int, maxRetry: Int) {
        // Performance events may only be reported once per publisher
        if (hasSucceeded) {
            // The throw happens before any reporting. The flag is set before the work below, so a
            // failure later in this method still blocks a second run.
            throw PublishException3("PublishBizPerformanceMonitor onSuccess has executed", null)
        }
        hasSucceeded = true

        // The compile result uses a plain cast and throws if it is missing or of another type.
        // Upload and create results use safe casts and may be null.
        val synthetise = resultsByStep[PublishStage2.COMPILE] as SynthetiseResult
        val creationEvent = resultsByStep[PublishStage2.UPLOAD] as? CreationEvent
        val createAwemeResp = resultsByStep[PublishStage2.CREATE_AWEME] as? CreateAwemeResponse

        val createAwemeStart = createAwemeEvent.startTime
        // Time from the start of the click waiter's range to the start of the create stage. For
        // example, a click start of 1000 and a create start of 4500 give 3500, formatted as
        // "3500".
        val publishDuration = createAwemeStart - clickWaiter.timeRange().startTime
        val durationStr = String.format(Locale.US, "%d", *arrayOf(publishDuration))

        val editorProModel: EditorProModel? = editModel.creativeFlowData.editorProModel
        // ContentInfoUtils is used only for advanced-edit drafts; everything else goes through
        // ContentSourceHelper.
        val contentSource: String? = if (editorProModel != null && editorProModel.isAdvancedEditDraft) {
            ContentInfoUtils.getContentSource(editModel)
        } else {
            ContentSourceHelper.getContentSource(editModel)
        }

        var fileSize: Long
        var fileSizeStr: String?
        if (FrameUtils11.isFileExist(editModel.realSynthesisFile)) {
            fileSize = LocalFile(editModel.realSynthesisFile).length() / 1024
            fileSizeStr = String.format(Locale.US, "%d", *arrayOf(fileSize))
        } else {
            fileSizeStr = null
            fileSize = 0L
        }

        val isFileExist: Boolean = FrameUtils11.isFileExist(editModel.outputFile.toString())

        var bitrate = 0
        var resolution = ""
        var fps = 0
        var duration = -1L
        var gop = -1
        // Media info is read only when the output file exists. Otherwise the defaults stay:
        // bitrate 0, empty resolution, fps 0, duration -1 and gop -1. If no info object comes
        // back, only the bitrate is read.
        if (isFileExist) {
            // The output file's size replaces the defaults only when no synthesis file exists, so
            // a synthesis file always takes precedence.
            if (!FrameUtils11.isFileExist(editModel.realSynthesisFile)) {
                fileSize = LocalFile(editModel.outputFile.toString()).length() / 1024
                fileSizeStr = String.format(Locale.US, "%d", *arrayOf(fileSize))
            }
            val videoInfo: VideoFileInfo? = DraftMetaReader.getVideoFileInfo(editModel.outputFile ?: "")
            if (videoInfo != null) {
                bitrate = videoInfo.bitrate
                resolution = videoInfo.resolution
                fps = videoInfo.fps
                duration = videoInfo.duration
                gop = videoInfo.gop
            } else {
                bitrate = DraftMetaReader.getBitrate(editModel.outputFile ?: "")
            }
        }

        val sourceFileBitrate: Int = DraftMetaReader.getBitrate(editModel.videoPath())
        val clickTime: Long = editModel.userClickPublishTime
        val type: String? = ContentInfoUtils.getContentType(editModel)
        // This first map is always built and sent. Note that putLong and putInt take the value
        // before the key, while putString takes the key first.
        val c8s = EventParams7()
        c8s.putBoolean("is_fast_import", ContentInfoUtils.isFastImport(editModel))
        c8s.putString("edit_filter_id", VideoPublishEditModel.translateNullFilter(editModel.curFilterIds))
        c8s.putLong(fileSize, "file_size")
        c8s.putInt(bitrate, "file_bitrate")
        c8s.putString("info_sticker_list", editModel.infoStickerList)
        c8s.putString("effect_list", editModel.stickerID)
        c8s.putString("old_user_view_publish_duration", durationStr)
        c8s.putString("content_type", type)
        c8s.putInt(0, "video_type")
        c8s.putString("shoot_way", editModel.mShootWay)
        c8s.putString("content_source", contentSource)
        val enableHardEncode: Boolean = AVSettingsWrapper.enableHardEncodeForRecord()
        c8s.putString("is_hardcode", if (enableHardEncode) "1" else "0")
        c8s.putString("resolution", resolution)
        // Encode and upload durations here use the start times of the paired markers, while the
        // click offsets below use end times.
        val encodeVideoDuration: Long = synthetise.syntheticEndTime.startTime - synthetise.syntheticStartTime.startTime
        c8s.putLong(encodeVideoDuration, "encode_video_duration")
        val uploadVideoDuration: Long = uploadEndEvent.startTime - uploadStartEvent.startTime
        c8s.putLong(uploadVideoDuration, "upload_video_duration")
        // Click-relative offsets are added only when a positive click time is recorded. Each one
        // subtracts clickTime from the end time of the matching timing.
        if (clickTime > 0L) {
            c8s.putLong(createAwemeEvent.endTime - clickTime, "user_view_publish_duration")
            c8s.putLong(clickWaiter.timeRange().endTime - clickTime, "gap_click_start")
            c8s.putLong(createAwemeEvent.endTime - clickWaiter.timeRange().endTime, "gap_start_end")
            c8s.putInt(0, "and_user_click_time")
            c8s.putLong(synthetise.syntheticStartTime.endTime - clickTime, "and_start_synthetise_time")
            c8s.putLong(synthetise.syntheticEndTime.endTime - clickTime, "and_end_synthetise_time")
            c8s.putLong(uploadStartEvent.endTime - clickTime, "and_start_upload_time")
            c8s.putLong(uploadEndEvent.endTime - clickTime, "and_end_upload_time")
            c8s.putLong(createAwemeEvent.endTime - clickTime, "and_end_create_aweme_time")
        }
        c8s.putString("scenes_tag", ContentInfoUtils.getScenesTag(editModel).toString())
        val logParams: Map<String, String> = c8s.params
        dependencyFactory.eventLogger()
        // The map is reported under "tool_performance_publish_duration".
        EventLogger13.trackEventAll("tool_performance_publish_duration", logParams)

        // The extended map below is built only when this setting reads false.
        if (!SettingsManager2.getPrimaryProvider().booleanValue(31744, "studio_remove_useless_event_track_builder", true, false)) {
            val c8s2 = EventParams7()
            c8s2.putString("duration", durationStr)
            c8s2.putString("shoot_way", editModel.mShootWay)
            c8s2.putString("content_type", type)
            c8s2.putInt(0, "video_type")
            c8s2.putString("content_source", contentSource)
            c8s2.putString("is_hardcode", if (AVSettingsWrapper.enableHardEncodeForRecord()) "1" else "0")
            c8s2.putString("is_download_video", if (synthetise.isNeedSaveLocal) "1" else "0")
            c8s2.putString("retry_publish", publishModel.retryPublishFlag())
            c8s2.putInt(publishModel.publishType, "publish_type")
            c8s2.putString("resolution", resolution)
            val speedInfo: UploadSpeedInfo? = editModel.uploadSpeedInfo
            // A missing upload speed info falls back to -6 before the HD check.
            c8s2.putString("is_hd_setting", UploadSpeedHelper.isHdSetting(speedInfo?.speed ?: -6L))
            c8s2.putInt(gop, "gop")
            c8s2.putString("is_nle", if (!RuntimeFlags.isLegacyMode) "1" else "0")
            c8s2.putInt(RetryTypeProvider.getRetryType(), "retry_type")
            c8s2.putString("is_use_editor_pro", if (editModel.editorProModel.isAdvancedEdit) "1" else "0")
            c8s2.putString("is_use_pip", if (editModel.editorProModel.isPipUsed) "1" else "0")
            c8s2.putString("all_editor_pro_used_functions", EditorProFunctions.getUsedFunctions(editModel))
            c8s2.putInt(bitrate, "file_bitrate")
            c8s2.putInt(sourceFileBitrate, "source_file_bitrate")
            c8s2.putString("filter_id_list", VideoPublishEditModel.translateNullFilter(editModel.curFilterIds))
            c8s2.putString("effect_list", editModel.editEffectListStr)
            c8s2.putString("info_sticker_list", editModel.infoStickerList)
            c8s2.putString("compose_coding", if (editModel.isSyntheticHardEncode) "hardcoding" else "softcoding")
            c8s2.putString("is_reencode", if (!PublishConfigUtils.needReencode(editModel)) "0" else "1")
            c8s2.putString("creation_id", editModel.creationId)
            c8s2.putBoolean("save_watermark", editModel.isSaveLocalWithWaterMark)
            c8s2.putString("file_size", fileSizeStr)
            c8s2.putBoolean("checkFastImport", FastImportChecker.isFastImport(editModel))
            c8s2.putString("prop_list", editModel.stickerID)
            c8s2.putInt(if (editModel.isOpenForegroundPublish) 1 else 0, "is_open_foreground")
            c8s2.putInt(if (editModel.isBackgroundPublish) 1 else 0, "is_background_publish")
            c8s2.putInt(BeautifyChecker.getBeautifyUsed(editModel), "beautify_used")
            val isEnabled: Boolean = FeatureGateOmega.isEnabled()
            if (isEnabled) {
                c8s2.putString("beautify_info", AigcStateReset.beautifyInfo)
            }
            c8s2.putInt(fps, "file_fps")
            c8s2.putInt(editModel.screenBrightness, "brightness")
            c8s2.putInt(if (HdVideoHelper.isHdVideo(editModel)) 1 else 0, "is_hd_video")
            c8s2.putLong(duration, "file_duration_ms")
            c8s2.putString("original_resolution", PublishEditHelper2.getOriginalResolution(editModel))
            c8s2.putInt(PublishEditHelper2.getSourceCodecType(editModel), "source_codec_type")
            val unableRemuxCode: Int = synthetise.unableRemuxCode
            // The remux code is added only when it is non-zero.
            if (unableRemuxCode != 0) {
                c8s2.putInt(unableRemuxCode, "notRemuxErrorcode")
            }
            c8s2.putInt(synthetise.synthetiseCPUEncode, "synthetise_cpu_encode")
            EditorMobHelper.appendMobParams(editModel, c8s2)
            EditorMobHelper.appendExtraMobParams(editModel, c8s2)
            c8s2.putValue(editModel.uploadSpeedSettingsIndex, "select_gear_by_upload_speed")
            c8s2.putLong(synthetise.syntheticEndTime.startTime - synthetise.syntheticStartTime.startTime, "synthetic_dur_ms")
            val uploadOptions: UploadOptions? = creationEvent?.options
            // Wait time is 0 when there is no upload result or it has no options.
            val waitTime: Long = if (creationEvent != null && uploadOptions != null) uploadOptions.waitTime else 0L
            c8s2.putLong(waitTime, "upload_wait_time_ms")
            // Raw upload time is measured between the end times of the upload start and success
            // timings. It is reported only when positive, and the wait time is then subtracted
            // from it. When the raw value or the adjusted value is not positive, publishDuration
            // is used instead.
            val rawUploadDuration: Long = uploadEndEvent.endTime - uploadStartEvent.endTime
            val uploadDuration: Long
            uploadDuration = if (rawUploadDuration > 0) {
                c8s2.putLong(rawUploadDuration, "upload_dur_ms")
                val adjusted: Long = rawUploadDuration - waitTime
                if (adjusted > 0) adjusted else publishDuration
            } else {
                publishDuration
            }
            // Kilobytes per second. For example, a raw time of 3000 ms with a 500 ms wait gives
            // 2500, and 2441 KB * 1000 / 2500 = 976.4. Float division means a zero duration yields
            // Infinity or NaN rather than an exception.
            val uploadSpeed: Float = fileSize * 1000.0f / uploadDuration
            c8s2.putFloat(uploadSpeed, "upload_speed")
            HdVideoHelper.appendHdParams(c8s2, editModel)
            c8s2.putLong(duration, "source_duration")
            c8s2.putInt(fps, "compose_fps")
            c8s2.putString("compose_resolution", resolution)
            val outputBitrate: Int = bitrate
            c8s2.putInt(outputBitrate, "compose_file_bitrate")
            val composeFileSize: String? = fileSizeStr
            c8s2.putString("compose_file_size", composeFileSize)
            val composeDuration: Long = duration
            c8s2.putLong(composeDuration, "compose_file_duration")
            val composeBitrate: Float = BitrateProvider.getComposeBitrate()
            c8s2.putFloat(composeBitrate, "compose_bitrate")
            val publishCount: Int = ServiceLocator13.getConfig().getPublishService().getPublishCount()
            c8s2.putInt(publishCount, "publish_cnt")
            val mobParamsTracker: InitialMobParams? = editModel.creativeModel.initialModel.mobParams
            if (mobParamsTracker != null) {
                val enterType: String? = mobParamsTracker.enterType
                // enter_type is added only when the mob params exist and the value is non-empty.
                if (enterType != null && enterType.length != 0) {
                    c8s2.putString("enter_type", enterType)
                }
            }
            val isUpload: Boolean = TextUtils.equals(ContentInfoUtils.getContentSource(editModel), "upload")
            if (isUpload) {
                // This fast-import flag goes into the extended map only for uploaded content.
                c8s2.putInt(if (ContentInfoUtils.isFastImport(editModel)) 1 else 0, "is_fast_import")
            }
            ServiceLocator13.getConfig().getPublishService().getLastReportDelayTime()
            c8s2.putString("anchor_types", PublishEditHelper3.getAnchorTypes(editModel))
            // Anchors are copied into a new list, and the first one is treated as the main anchor.
            // For example, two anchors give comma-joined types and names with multi_anchor "1".
            val anchorInfoList: MutableList<CreateAnchorInfo> = ArrayList()
            anchorInfoList.addAll(AnchorRegistry.createdAnchors)
            if (!anchorInfoList.isEmpty()) {
                c8s2.putString("anchor_type", anchorInfoList.joinToString(",") { AnchorTypeMapper.getTypeName(it.type) })
                c8s2.putString("main_anchor_type", AnchorTypeMapper.getTypeName(anchorInfoList.first().type))
                c8s2.putString("anchor_name", anchorInfoList.joinToString(",") { it.keyword })
                c8s2.putString("main_anchor_name", anchorInfoList.first().keyword)
                val multiAnchor: Int = if (anchorInfoList.size > 1) 1 else 0
                c8s2.putString("multi_anchor", multiAnchor.toString())
            }
            val size: Int = anchorInfoList.size
            // The anchor count is always written, and is "0" when there are no anchors.
            c8s2.putString("anchor_number", size.toString())
            c8s2.putInt(CallbackCounter.getCount(publishIdHolder.id), "fg_progress_callback_count")
            val duetRouterConfig = editModel.creativeModel.initialModel.duetAndStitchRouterConfig
            // Each key/value pair the helper yields is written as a string.
            mobIsEcommerce(duetRouterConfig) { key, value -> c8s2.putString(key, value) }
            c8s2.putInt(if (editModel.isCurrentAutoCutMode) 1 else 0, "is_autocut")
            ResolutionDownConfig.appendResolutionParams(c8s2, true)
            c8s2.putString("internet_status", FlagUtils.toStatusName(NetworkChecker8.getNetworkType()))
        }

        // These values are captured now so the coroutine below works with the state at this
        // moment. aidSnapshot keeps its initial value when the response carries no id.
        val editModelSnapshot: VideoPublishEditModel? = editModel
        var aidSnapshot: String = ""
        val responseAid: String? = createAwemeResp?.aweme?.aid
        if (responseAid != null) {
            aidSnapshot = responseAid
        }
        val metricValue: Double = clickWaiter.metricValue
        val metricCount: Int = clickWaiter.metricCount

        // Audio metrics detection is throttled to once per 500 ms
        if (editModelSnapshot != null &&
            ServiceLocator13.getConfig().getAccountService().isLogin() &&
            System.currentTimeMillis() - AudioMetricsReporter.lastCheckTime >= 500L
        ) {
            DebugLogger2.log("zxz", "checkAndDetectUploadVideoAudioMetrics")
            AudioMetricsReporter.lastCheckTime = System.currentTimeMillis()
            if (!AudioMetricsChecker.shouldDetect()) {
                // When detection is not due and the limit is not reached, the stored counter is
                // incremented by one, starting from 0 if absent.
                if (!AudioMetricsChecker.hasReachedLimit()) {
                    val retryCount: Int = Keva.getRepo("audio_metrics").getInt("audio_metrics_time", 0)
                    Keva.getRepo("audio_metrics").storeInt("audio_metrics_time", retryCount + 1)
                }
            } else {
                // Detection runs in the global scope on the IO dispatcher, so it can outlive this
                // call.
                AppCoroutineScope.global.launch(AppDispatchers.io) {
                    UploadAudioMetricsChecker.check(editModelSnapshot, aidSnapshot, metricValue, metricCount)
                }
            }
        }

        // Re-subscribes after reporting when the config flag is enabled.
        if (PublishConfig3.getConfig().enable) subscribeToPublishEvents()
    }

    fun subscribeToPublishEvents() {
        val publishService2 = ServiceLocator13.getConfig().getPublishService()
        // Subscription is posted to the event center, so registration happens when the center runs
        // the block, not inline.
        publishService2.getPublishEventCenter().post {
            it.subscribe(this)
        }
    }

    override fun onEvent(event: PublishEvent) {
        // The base handling runs first, and then the stage timings used by onPublishSuccess are
        // recorded. A compile success is not stored here; compile timing comes from
        // SynthetiseResult instead.
        super.onEvent(event)
        when (event.step) {
            PublishStage2.UPLOAD -> {
                if (event is StartEvent2) {
                    uploadStartEvent = event.timing
                } else if (event is SaveSuccessEvent) {
                    uploadEndEvent = event.timing
                }
            }
            PublishStage2.CREATE_AWEME -> {
                if (event is SaveSuccessEvent) {
                    createAwemeEvent = event.timing
                }
            }
            PublishStage2.COMPILE -> {
                if (event is SaveSuccessEvent) {
                    event
                }
            }
        }
        // A start event from any stage is forwarded to the event center's onTaskStart through a
        // posted block.
        if (event is StartEvent2) {
            val publishService2 = ServiceLocator13.getConfig().getPublishService()
            publishService2.getPublishEventCenter().post {
                it.onTaskStart(event)
            }
        }
    }
}
