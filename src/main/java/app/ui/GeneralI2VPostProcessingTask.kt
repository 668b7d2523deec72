/*
 * Runs a post-processing step for an image-to-video result. It loads a template through a plugin
 * service, builds an ordered list of still-image and video segments from the task's local files,
 * applies them to the template inside a new editor, and compiles the editor's model into an MP4 in
 * the task's output folder. runTask uses a settings flag to choose one of two pipelines. Both
 * pipelines suspend on callback-based template loading, frame extraction and compilation through
 * suspendCancellableCoroutine. The legacy pipeline passes GenericMarker results (DataSuccess or
 * Failure4) through each step so that a failing step can report its code and message, while the
 * other pipeline works with nullable and empty values. Task progress is written through the
 * inherited taskInfo, starting with reportStarted and ending with a finish or failure report.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEMediaABConfig
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLEVEGlobalConfig
import com.bytedance.ies.nle.editor_jni.NLEVideoCompileEncodeSettings
import com.bytedance.ies.nle.editor_jni.NLEVideoEncodeSettings
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.bytedance.ies.nleeditor.NLE
import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VPostProcessingTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.experiment.AigcArchFixPostProcessingWithKeyframes
import com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VPostProcessingTaskInput
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateApplyService
import com.ss.android.ugc.aweme.interfaces.ITemplateResourceService
import com.ss.android.vesdk.VEUtils
import com.ss.ugc.android.editor.core.api.params.Resolution
import kotlinx.coroutines.suspendCancellableCoroutine
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.resume

/**
 * A CreationAsyncTask that takes the generic TaskInput and produces a
 * GeneralI2VPostProcessingTaskOutput. Both pipelines return early with a failure output when the
 * input is not a GeneralI2VPostProcessingTaskInput.
 */
class GeneralI2VPostProcessingTask :
    CreationAsyncTask<TaskInput, GeneralI2VPostProcessingTaskOutput>() {

    /**
     * Scene name returned by getScene. It holds the same text as the task type returned by
     * getTaskType.
     */
    val postprocessScene: String = "postprocess"

    override fun getTaskType(): String = "postprocess"

    override fun getScene(): String = postprocessScene

    /**
     * super.runTask runs before either pipeline starts. reportFailure later reads the inherited
     * input property, not this parameter.
     */
    override suspend fun runTask(input: TaskInput): GeneralI2VPostProcessingTaskOutput? {
        super.runTask(input)
        logInfo("input: $input")

        // The flag defaults to false, so the legacy pipeline runs unless the setting turns the
        // newer one on. Both branches take the same input and return the same nullable output
        // type.
        return if (SettingsManager.LIZ("aigc_offline_process_post_process_task_et_refactor", false)) {
            runPostProcessing(input)
        } else {
            runPostProcessingLegacy(input)
        }
    }

    /**
     * Newer pipeline. Load template, build segments, apply, compile, report. A missing template,
     * an empty segment list or a wrong input type all end in reportFailure(0, ""), and the compile
     * outcome is returned directly as the task output.
     */
    private suspend fun runPostProcessing(input: TaskInput): GeneralI2VPostProcessingTaskOutput? {
        return if (input is GeneralI2VPostProcessingTaskInput) {
            reportStarted(input)
            // The NLE library is loaded and initialized before the editor is created, because the
            // editor and every later NLE call depend on it.
            NLE.loadNLELibrary(false, FeatureGateIota.isEnabled(), true)
            NleInitializer2.initialize()
            val nleEditor = EditorFactory2.createEditor()
            // Suspends until TemplateLoadCallback resumes the continuation with the loaded model
            // or null. The same template id feeds the reporter and the load request.
            val templateModel: NLETemplateModel? = suspendCancellableCoroutine { continuation ->
                pluggableSpi(ITemplateResourceService::class.java)?.startCutsame(
                    context = AppContextHolder20.context,
                    templateId = input.resourceId,
                    templateType = TemplateType.PUGC_TEMPLATE,
                    actTypeList = null,
                    context2ShortVideoId = null,
                    authorId = null,
                    isEnableNewApi = false,
                    cutReportConfig = CutReportConfig(
                        cutsameReporter = CutsameTemplateReporter(
                            tag = "GeneralI2VPostProcessingTask",
                            templateId = input.resourceId,
                            useCase = 5
                        ),
                        restoreSource = RestoreSourceFactory.create(useCase = 5),
                        false,
                        2,
                        CutReportPairProvider.providePair()
                    ),
                    extraParams = null,
                    mobParams = MobParams("", "", null, "", "", ""),
                    isMobParamsEnable = true,
                    callback = TemplateLoadCallback(this, continuation)
                )
            }
            // An empty list here means either an unsupported templateType or a failed frame
            // extraction. The two cases cannot be told apart afterwards.
            val templateSegments = fetchTemplateSegments(
                templateType = input.templateType,
                videoFileLocalPath = input.videoFileLocalPath,
                photoFileLocalPath = input.photoFileLocalPath,
                outputPath = input.outputPath
            )
            // Both a template and at least one segment are required. reportFinished runs first;
            // reportFailure then returns null when failures are ignored, or otherwise saves a
            // FAILED copy of taskInfo and returns a FAILED output.
            if (templateModel == null || templateSegments.isEmpty()) {
                reportFinished()
                return reportFailure(0, "")
            } else {
                // applyTemplate loads the resolved model into nleEditor. This must happen before
                // the session below reads the editor's model.
                applyTemplate(
                    templateId = input.resourceId,
                    templateModel = templateModel,
                    segments = templateSegments,
                    nleEditor = nleEditor
                )
                // Builds a timestamped name in the input folder, for example "out" becomes
                // "out/file_<yyyyMMdd_HHmmss>.mp4".
                val outputPath = generateOutputFile(input.outputPath, ".mp4")
                // The session gets a default NLEMediaConfig and uses the same editor as its track
                // slot factory, so it sees the applied template.
                val nleSession = MediaSessionFactory.create(
                    nleMediaConfig = NLEMediaConfig(),
                    assetManager = null,
                    nleTrackSlotFactory = nleEditor
                )
                // Hands the session the model taken from the editor via LJIIIIZZ, after
                // applyTemplate has filled the editor.
                nleSession.setModel(nleEditor.LJIIIIZZ())

                // Only the width and height of this Resolution are used, as the encode size pair
                // below.
                val resolution = Resolution(720, 0.5625f)
                val compileController = nleSession.getCompileController()
                // Encode settings for this compile. The type is MP4, LIZIZ receives 30, swCRF is
                // 15, and the size comes from the Resolution above. The same block appears in the
                // legacy pipeline.
                val nleVideoEncodeSettings = NLEVideoEncodeSettings().apply {
                    LIZ(CompileType.COMPILE_TYPE_MP4)
                    LIZIZ(30)
                    // swCRF is written through the static JNI setter, which takes the object's
                    // native handle this.LIZ together with the object itself.
                    NLEMediaJniJNI.NLEVideoEncodeSettings_swCRF_set(this.LIZ, this, 15)
                    LJ(PairIntInt(resolution.width, resolution.height))
                    LIZJ(true)
                    LIZLLL(
                        NLEVideoCompileEncodeSettings().apply {
                            LIZIZ(true)
                            LIZ(true)
                        }
                    )
                }
                // Suspends until one of onCancel, onFailed or onFinished resumes. The other
                // callbacks are no-ops. A CancellableContinuation can be resumed only once, so at
                // most one of the three may fire per compile.
                val taskOutput: GeneralI2VPostProcessingTaskOutput = suspendCancellableCoroutine { continuation ->
                    compileController.compileWithListener(
                        path = outputPath,
                        NLEVideoEncodeSettings = nleVideoEncodeSettings,
                        compileResultCallback = object : NLECompileResultListener {
                            // A cancelled compile is turned into a FAILED output whose message is
                            // "cancelled" and whose output path is null.
                            override fun onCancel() {
                                continuation.resume(
                                    GeneralI2VPostProcessingTaskOutput(
                                        status = "FAILED",
                                        errorCode = 0,
                                        errorMsg = "cancelled",
                                        outputPath = null
                                    )
                                )
                            }

                            // The failure values p0 and p1 are not copied into the result. The
                            // output carries errorCode 0 and an empty message.
                            override fun onFailed(p0: Long, p1: Int) {
                                continuation.resume(
                                    GeneralI2VPostProcessingTaskOutput(
                                        status = "FAILED",
                                        errorCode = 0,
                                        errorMsg = "",
                                        outputPath = null
                                    )
                                )
                            }

                            // Success returns the generated output path. The codec value and the
                            // result map are not read.
                            override fun onFinished(codec: Long, result: MutableMap<Int, String>?) {
                                continuation.resume(
                                    GeneralI2VPostProcessingTaskOutput(
                                        status = "FINISHED",
                                        errorCode = 0,
                                        errorMsg = "",
                                        outputPath = outputPath
                                    )
                                )
                            }

                            // Not used to resume the coroutine. Only the terminal callbacks end
                            // the suspension.
                            override fun onPrepared(p0: Long) {
                            }

                            // Progress updates are dropped, and taskInfo progress stays at the
                            // value set by reportStarted until the end.
                            override fun onProgress(p0: Long, p1: Float) {
                            }

                            // Not used. The output path comes from generateOutputFile, not from
                            // this callback.
                            override fun onSaved(p0: Long, p1: Int, p2: String?) {
                            }

                        }
                    )
                }
                // Runs for every compile outcome, so taskInfo becomes FINISHED with progress 100
                // even when taskOutput.status is FAILED.
                reportFinished()
                taskOutput
            }
        } else {
            // Input of another type: reportFailure returns null here, because it also requires a
            // GeneralI2VPostProcessingTaskInput.
            reportFailure(0, "")
        }
    }

    /**
     * Legacy pipeline. Each async step yields a GenericMarker. Any Failure4 is logged, recorded
     * with reportTaskFailed, and then turned into the return value by reportFailure, so callers
     * get the step's own code and message.
     */
    private suspend fun runPostProcessingLegacy(input: TaskInput): GeneralI2VPostProcessingTaskOutput? {
        return if (input is GeneralI2VPostProcessingTaskInput) {
            reportStarted(input)
            // Same load-then-initialize order as the newer pipeline, with a log line after each
            // stage.
            NLE.loadNLELibrary(false, FeatureGateIota.isEnabled(), true)
            NleInitializer2.initialize()
            logInfo("NLE loaded")
            val nleEditor = EditorFactory2.createEditor()
            logInfo("NLE Edit Instance loaded")
            // TemplateDownloadCallback2 resumes with a GenericMarker. The data inside a
            // DataSuccess can still be null.
            val templateModelResult: GenericMarker<NLETemplateModel?> = suspendCancellableCoroutine { continuation ->
                pluggableSpi(ITemplateResourceService::class.java)?.startCutsame(
                    context = AppContextHolder20.context,
                    templateId = input.resourceId,
                    templateType = TemplateType.PUGC_TEMPLATE,
                    actTypeList = null,
                    context2ShortVideoId = null,
                    authorId = null,
                    isEnableNewApi = false,
                    cutReportConfig = CutReportConfig(
                        cutsameReporter = CutsameTemplateReporter(
                            tag = "GeneralI2VPostProcessingTask",
                            templateId = input.resourceId,
                            useCase = 5
                        ),
                        restoreSource = RestoreSourceFactory.create(useCase = 5),
                        false,
                        2,
                        CutReportPairProvider.providePair()
                    ),
                    extraParams = null,
                    mobParams = MobParams("", "", null, "", "", ""),
                    isMobParamsEnable = true,
                    callback = TemplateDownloadCallback2(this, continuation)
                )
            }

            // Only DataSuccess continues. The reportFailure value in the Failure4 branch is the
            // value of the whole return-if expression, so it is what the method returns.
            if (templateModelResult !is DataSuccess) {
                if (templateModelResult is Failure4) {
                    reportTaskFailed(errorCode = templateModelResult.errorCode, errorMsg = templateModelResult.message)
                    reportFailure(
                        errorCode = templateModelResult.errorCode,
                        errorMsg = templateModelResult.message
                    )
                } else {
                    // Any GenericMarker that is neither DataSuccess nor Failure4 makes the task
                    // throw instead of returning.
                    throw NoWhenBranchMatchedException()
                }
            } else {
                // A null model is not rejected here. It is checked together with the segment list
                // after segments are built.
                val templateModel = templateModelResult.data
                logInfo("Template downloaded")
                // Frame extraction for the segments can suspend twice for type 1, once for type 2,
                // and not at all for type 3.
                val segmentsResult = fetchSegmentsWithResult(
                    templateType = input.templateType,
                    videoFileLocalPath = input.videoFileLocalPath,
                    photoFileLocalPath = input.photoFileLocalPath,
                    outputPath = input.outputPath
                )
                // Failure4 from segment building ends the task with the segment step's code and
                // message, for example "unsupported templateType".
                if (segmentsResult !is DataSuccess) {
                    if (segmentsResult !is Failure4) {
                        throw NoWhenBranchMatchedException()
                    } else {
                        // The failure is recorded on taskInfo and reported as a finish with status
                        // false before the output is built.
                        reportTaskFailed(
                            errorCode = segmentsResult.errorCode,
                            errorMsg = segmentsResult.message
                        )
                        return reportFailure(
                            errorCode = segmentsResult.errorCode,
                            errorMsg = segmentsResult.message
                        )
                    }
                } else {
                    logInfo("Template segments generated")
                    val templateSegments = segmentsResult.data
                    // A null template or an empty segment list saves FINISHED without a finish
                    // report, then goes through reportFailure(0, ""). Neither case calls
                    // reportTaskFailed.
                    if (templateModel == null || templateSegments.isEmpty()) {
                        saveFinishedTask()
                        return reportFailure(0, "")
                    } else {
                        applyTemplate(
                            templateId = input.resourceId,
                            templateModel = templateModel,
                            segments = templateSegments,
                            nleEditor = nleEditor
                        )
                        // Same naming rule as the newer pipeline; the file goes in
                        // input.outputPath.
                        val outputPath = generateOutputFile(input.outputPath, ".mp4")
                        // Unlike the newer pipeline, the media config is extended when the
                        // keyframe experiment is on.
                        val nleSession = MediaSessionFactory.create(
                            nleMediaConfig = NLEMediaConfig().apply {
                                // With the experiment off, the config stays default, which matches
                                // the newer pipeline's session.
                                if (AigcArchFixPostProcessingWithKeyframes.isEnabled()) {
                                    LJ(NLEMediaABConfig())
                                    // Two boolean global keys are set by name, then attached to
                                    // the media config below.
                                    val nleVEGlobalConfig = NLEVEGlobalConfig().apply {
                                        LIZ("EnableEditorFpsLog", true)
                                        LIZ("ve_enable_render_encode_resolution_align4", true)
                                    }
                                    // Attaches the global config through the static JNI setter,
                                    // passing the native handles and objects of both the media
                                    // config and the global config.
                                    NLEMediaJniJNI.NLEMediaConfig_nleVEGlobalConfig_set(
                                        this.LIZ,
                                        this,
                                        nleVEGlobalConfig.LIZ,
                                        nleVEGlobalConfig
                                    )
                                }
                            },
                            assetManager = null,
                            nleTrackSlotFactory = nleEditor
                        )
                        // The session compiles the model the editor holds after applyTemplate.
                        nleSession.setModel(nleEditor.LJIIIIZZ())

                        val resolution = Resolution(720, 0.5625f)
                        val compileController = nleSession.getCompileController()
                        // Identical encode settings to the newer pipeline: MP4, LIZIZ(30), swCRF
                        // 15 and the Resolution size.
                        val nleVideoEncodeSettings = NLEVideoEncodeSettings().apply {
                            LIZ(CompileType.COMPILE_TYPE_MP4)
                            LIZIZ(30)
                            NLEMediaJniJNI.NLEVideoEncodeSettings_swCRF_set(this.LIZ, this, 15)
                            LJ(PairIntInt(resolution.width, resolution.height))
                            LIZJ(true)
                            LIZLLL(
                                NLEVideoCompileEncodeSettings().apply {
                                    LIZIZ(true)
                                    LIZ(true)
                                }
                            )
                        }
                        // CompileResultWithOutputCallback is subclassed with only the three
                        // terminal callbacks overridden. Each one resumes with a GenericMarker so
                        // the result joins the same success/failure handling as earlier steps.
                        val compileResultOutput: GenericMarker<GeneralI2VPostProcessingTaskOutput> = suspendCancellableCoroutine { continuation ->
                                compileController.compileWithListener(
                                        path = outputPath,
                                        NLEVideoEncodeSettings = nleVideoEncodeSettings,
                                        compileResultCallback = object: CompileResultWithOutputCallback() {
                                            override fun onFinished(
                                                p0: Long, p1: Map<Int, String?>?
                                            ) {
                                                // Success wraps a FINISHED output that points at the
                                                // generated file path.
                                                continuation.resume(
                                                    DataSuccess(
                                                        GeneralI2VPostProcessingTaskOutput(
                                                            status = "FINISHED",
                                                            errorCode = 0,
                                                            errorMsg = "",
                                                            outputPath = outputPath
                                                        )
                                                    )
                                                )
                                            }

                                            override fun onFailed(
                                                p0: Long, p1: Int
                                            ) {
                                                // Compile failure becomes Failure4 with code 0 and
                                                // message "failed". p0 and p1 are not read.
                                                continuation.resume(
                                                    Failure4(
                                                        errorCode = 0,
                                                        message = "failed"
                                                    )
                                                )
                                            }

                                            override fun onCancel() {
                                                // Cancellation is handled as a failure with message
                                                // "cancelled", so it follows the same ignore-or-fail
                                                // rule below.
                                                continuation.resume(
                                                    Failure4(
                                                        errorCode = 0,
                                                        message = "cancelled"
                                                    )
                                                )
                                            }

                                        }
                                    )
                        }



                        // A compile Failure4 is always recorded via reportTaskFailed. The returned
                        // output then depends on ignorePostProcessingFailure.
                        if (compileResultOutput !is DataSuccess) {
                            if (compileResultOutput !is Failure4) {
                                throw NoWhenBranchMatchedException()
                            } else {
                                reportTaskFailed(
                                    errorCode = compileResultOutput.errorCode,
                                    errorMsg = compileResultOutput.message
                                )
                                // When failures are ignored, the task returns a FINISHED output
                                // with a null path instead of a failure. Otherwise reportFailure
                                // saves FAILED and returns a FAILED output carrying the compile
                                // message.
                                val postProcessingTaskOutput = if (input.ignorePostProcessingFailure) {
                                    GeneralI2VPostProcessingTaskOutput(
                                        status = "FINISHED",
                                        errorCode = 0,
                                        errorMsg = "",
                                        outputPath = null
                                    )
                                } else {
                                    reportFailure(
                                        errorCode = compileResultOutput.errorCode,
                                        errorMsg = compileResultOutput.message
                                    )
                                }
                                // Runs on both branches. It writes FINISHED with progress 100
                                // after any FAILED save done by reportFailure.
                                saveFinishedTask()
                                return postProcessingTaskOutput
                            }
                        } else {
                            logInfo("compile result success")
                            // Success reports a finish with status true, saves FINISHED, and
                            // returns the DataSuccess output.
                            CreationAsyncTask.reportFinish(
                                task = this,
                                reportStatus = true
                            )
                            saveFinishedTask()
                            return compileResultOutput.data
                        }
                    }
                }
            }
        } else {
            // Input of another type: reportFailure returns null for it as well.
            return reportFailure(0, "")
        }
    }

    /**
     * Marks the task STARTED at step POST_PROCESSING with progress 99 and the current time in
     * milliseconds. Ids from commonParentTaskInput become empty strings when the parent input or a
     * field is null. The updated info is stored before startTask is called.
     */
    private suspend fun reportStarted(input: GeneralI2VPostProcessingTaskInput) {
        val startedTaskInfo = taskInfo.run {
            copy(
                status = "STARTED",
                step = "POST_PROCESSING",
                progress = 99,
                source = input.source,
                resourceId = input.commonParentTaskInput?.resourceId.orEmpty(),
                createdAt = Date().time,
                serverTaskId = input.commonParentTaskInput?.serverTaskId.orEmpty(),
                logExtra = logExtra.copy(
                    creationId = input.commonParentTaskInput?.creationId.orEmpty()
                )
            )
        }
        updateTaskInfo(startedTaskInfo)
        CreationAsyncTask.startTask(this)
    }

    /**
     * FINISHED with progress 100, plus a finish report with status true. Compare saveFinishedTask,
     * which only stores the status.
     */
    private suspend fun reportFinished() {
        updateTaskInfo(
            taskInfo.copy(
                status = "FINISHED",
                progress = 100
            )
        )
        CreationAsyncTask.reportFinish(
            task = this,
            reportStatus = true
        )
    }

    /**
     * Stores FINISHED with progress 100 without calling reportFinish. The legacy pipeline reports
     * separately where it needs to.
     */
    private suspend fun saveFinishedTask() {
        updateTaskInfo(
            taskInfo.copy(
                status = "FINISHED",
                progress = 100
            )
        )
    }

    /**
     * Resolves the template into a new model by marking it and round-tripping it through store and
     * restore. It then lets the apply service fill the template's slots with the segments and
     * loads the result into nleEditor. The editor calls at the end run in a fixed order after the
     * model is set.
     */
    private fun applyTemplate(
        templateId: String,
        templateModel: NLETemplateModel,
        segments: List<TemplateSegment>,
        nleEditor: NLEEditor
    ) {
        // The feature gate chooses between original-sound marking, which needs a video-resource
        // check, and plain node marking. Both end in the same store/restore round trip.
        val resModel = if (FeatureGateEpsilon.isEnabled()) {
            // Tracks are kept when LJIJ() equals TrackType.VIDEO. A null track list leaves
            // hasVideoResource false.
            val videoTracks = templateModel.tracks?.filter { it.LJIJ() == TrackType.VIDEO }
            var hasVideoResource = false
            if (videoTracks != null) {
                // Gathers the slots of all video tracks into one flat list.
                val videoSlots = videoTracks.flatMap { it.LJIILLIIL() }
                // Only slots whose resource is a video count towards the original sound check
                val videoResourceSlots = videoSlots.filter {
                    NLEResourceAV.LJIILJJIL(it.LJIJJLI()?.LIZIZ())?.LJFF() == ResourceType3.VIDEO
                }
                // True when any video-resource slot's NLESegmentVideo value from LJIJI() is above
                // 0f. A missing segment counts as 0f, so a slot with value 0.5f turns it true,
                // while one with 0f or null does not.
                hasVideoResource = videoResourceSlots.any {
                    (NLESegmentVideo.LJJIIZ(it.LJIJJLI())?.LJIJI() ?: 0f) > 0f
                }
            }

            // Marks the template with the PUGC type value and id, passing whether any video slot
            // carries a positive LJIJI value.
            setTemplateWithOriginalSound(
                templateModel,
                TemplateType.PUGC_TEMPLATE.value,
                templateId,
                hasVideoResource
            )
            // The restored model built from the stored form is what gets applied, not
            // templateModel itself. The result may be null, which later code handles with safe
            // calls.
            NLETemplateModel.restore(templateModel.store())
        } else {
            // With the gate off, nodes are marked without the original-sound check.
            markTemplateNodes(
                templateModel,
                TemplateType.PUGC_TEMPLATE.value,
                templateId
            )
            NLETemplateModel.restore(templateModel.store())
        }
        // If no ITemplateApplyService is available, the apply step is skipped but the editor still
        // receives resModel below.
        val templateApplyService = pluggableSpi(ITemplateApplyService::class.java)
        // Applies in the POST_PROCESSING scene with no apply policy, the system watermark on, and
        // playback after apply off.
        templateApplyService?.applyTemplate(
            templateModel = resModel,
            templateInputList = segments,
            applyScene = ApplyScene.POST_PROCESSING,
            templateType = TemplateType.PUGC_TEMPLATE,
            context = AppContextHolder20.context,
            applyPolicy = ApplyPolicy.NONE,
            enableSysWatermark = true,
            dataFromTemp = false,
            shouldPlayAfterApply = false
        )
        // LJFF() is called on every audio track of the resolved model before it is handed to the
        // editor.
        resModel?.apply {
            tracks?.filter { TrackType.AUDIO == it.LJIJ() }?.forEach {
                it.LJFF()
            }
        }
        // The editor takes resModel, then LIZJ and LJ run in that order. The session later reads
        // the model from this editor.
        nleEditor.LJIILJJIL(resModel)
        nleEditor.LIZJ()
        nleEditor.LJ()
    }

    /**
     * Segment builder for the newer pipeline. Every failure, including an unknown type or an empty
     * frame path, yields an empty list instead of an error.
     */
    private suspend fun fetchTemplateSegments(
        templateType: Int,
        videoFileLocalPath: String,
        photoFileLocalPath: String,
        outputPath: String
    ): List<TemplateSegment> {
        val videoFileInfo = VEUtils.getVideoFileInfo(videoFileLocalPath)
        // A missing file info gives duration 0, so extraction still runs at start 0 instead of
        // failing.
        val duration = videoFileInfo?.duration ?: 0
        // The duration is multiplied by 1000; for example 5 gives 5000, which becomes both the
        // video segment's origin length and its textExtraMs.
        val videoDurationMs = (duration * 1000).toLong()
        // Type 1 wraps the video between two extracted frames, type 2 puts the input photo before
        // the video and an extracted frame after it, and any other type is unsupported.
        when (templateType) {
            1 -> {
                // [首帧, source video, 尾帧]
                val firstFramePath = extractFirstFrame(
                    start = 0,
                    videoSourcePath = videoFileLocalPath,
                    targetFilePath = outputPath
                )
                // The closing frame is taken at start = duration with the same extractor used for
                // the opening frame.
                val lastFramePath = extractFirstFrame(
                    start = duration,
                    videoSourcePath = videoFileLocalPath,
                    targetFilePath = outputPath
                )
                // Both frame paths must be non-empty. The three segments keep the order first
                // frame, video, last frame, and each gets its own random uuid.
                return if (firstFramePath.isNotEmpty() && lastFramePath.isNotEmpty()) {
                    listOf(
                        TemplateSegment(
                            filePath = firstFramePath,
                            resourceType = ResourceType3.IMAGE,
                            originFileDurationMs = 0L,
                            remapRatio = 1f,
                            keyPath = 0L,
                            textExtraMs = 0L,
                            uuid = UUID.randomUUID().toString()
                        ),
                        TemplateSegment(
                            filePath = videoFileLocalPath,
                            resourceType = ResourceType3.VIDEO,
                            originFileDurationMs = videoDurationMs,
                            remapRatio = 1f,
                            keyPath = 0L,
                            textExtraMs = videoDurationMs,
                            uuid = UUID.randomUUID().toString()
                        ),
                        TemplateSegment(
                            filePath = lastFramePath,
                            resourceType = ResourceType3.IMAGE,
                            originFileDurationMs = 0L,
                            remapRatio = 1f,
                            keyPath = 0L,
                            textExtraMs = 0L,
                            uuid = UUID.randomUUID().toString()
                        )
                    )
                } else {
                    return emptyList()
                }
            }
            2 -> {
                // [source image, source video, 尾帧]
                val lastFramePath = extractFirstFrame(
                    start = duration,
                    videoSourcePath = videoFileLocalPath,
                    targetFilePath = outputPath
                )
                // Only the extracted last frame is checked. photoFileLocalPath is used as given.
                return if (lastFramePath.isNotEmpty()) {
                    listOf(
                        TemplateSegment(
                            filePath = photoFileLocalPath,
                            resourceType = ResourceType3.IMAGE,
                            originFileDurationMs = 0L,
                            remapRatio = 1f,
                            keyPath = 0L,
                            textExtraMs = 0L,
                            uuid = UUID.randomUUID().toString()
                        ),
                        TemplateSegment(
                            filePath = videoFileLocalPath,
                            resourceType = ResourceType3.VIDEO,
                            originFileDurationMs = videoDurationMs,
                            remapRatio = 1f,
                            keyPath = 0L,
                            textExtraMs = videoDurationMs,
                            uuid = UUID.randomUUID().toString()
                        ),
                        TemplateSegment(
                            filePath = lastFramePath,
                            resourceType = ResourceType3.IMAGE,
                            originFileDurationMs = 0,
                            remapRatio = 1f,
                            keyPath = 0L,
                            textExtraMs = 0L,
                            uuid = UUID.randomUUID().toString()
                        )
                    )
                } else {
                    return emptyList()
                }
            }
            else -> {
                // Types other than 1 and 2, including 3, produce no segments on this path.
                return emptyList()
            }
        }
    }

    /**
     * Segment builder for the legacy pipeline. It returns Failure4 with a message for missing file
     * info, failed or empty frame extraction, or an unknown type, and it also supports type 3.
     */
    private suspend fun fetchSegmentsWithResult(
        templateType: Int,
        videoFileLocalPath: String,
        photoFileLocalPath: String,
        outputPath: String
    ): GenericMarker<List<TemplateSegment>> {
        val videoFileInfo = VEUtils.getVideoFileInfo(videoFileLocalPath)
        logInfo("Video info: $videoFileInfo")
        // Without file info there is no duration, so the builder fails at once instead of
        // extracting at 0.
        if (videoFileInfo == null) {
            return Failure4(0, "failed to get file info")
        }
        // Same scaling as the newer builder: the duration value times 1000.
        val videoDurationMs = (videoFileInfo.duration * 1000).toLong()
        when (templateType) {
            1 -> {
                // [首帧, source video, 尾帧]
                logInfo("Type 1, getting first frame and last frame")
                // The opening frame is taken at start 0 through extractLastFrame, because that
                // extractor returns a GenericMarker result.
                val firstFrameResult = extractLastFrame(
                    start = 0,
                    videoSourcePath = videoFileLocalPath,
                    targetFilePath = outputPath
                )
                val firstFramePath = if (firstFrameResult is DataSuccess) {
                    firstFrameResult.data.also {
                        logInfo("get first frame succeed")
                    }
                } else {
                    if (firstFrameResult is Failure4) {
                        // The extractor's error code is replaced by 0 here. Only its message is
                        // kept.
                        return Failure4(0, firstFrameResult.message)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // The closing frame is taken at start = duration.
                val lastFrameResult = extractLastFrame(
                    start = videoFileInfo.duration,
                    videoSourcePath = videoFileLocalPath,
                    targetFilePath = outputPath
                )
                val lastFramePath = if (lastFrameResult  is DataSuccess) {
                    lastFrameResult.data.also {
                        logInfo("get last frame succeed")
                    }
                } else {
                    if (lastFrameResult is Failure4) {
                        // As for the first frame, only the message is carried over, with code 0.
                        return Failure4(0, lastFrameResult.message)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }

                // A DataSuccess with an empty path still counts as failure, giving "failed to get
                // video frame".
                return if (firstFramePath.isNotEmpty() && lastFramePath.isNotEmpty()) {
                    DataSuccess(
                        listOf(
                            TemplateSegment(
                                filePath = firstFramePath,
                                resourceType = ResourceType3.IMAGE,
                                originFileDurationMs = 0L,
                                remapRatio = 1f,
                                keyPath = 0L,
                                textExtraMs = 0L,
                                uuid = UUID.randomUUID().toString()
                            ),
                            TemplateSegment(
                                filePath = videoFileLocalPath,
                                resourceType = ResourceType3.VIDEO,
                                originFileDurationMs = videoDurationMs,
                                remapRatio = 1f,
                                keyPath = 0L,
                                textExtraMs = videoDurationMs,
                                uuid = UUID.randomUUID().toString()
                            ),
                            TemplateSegment(
                                filePath = lastFramePath,
                                resourceType = ResourceType3.IMAGE,
                                originFileDurationMs = 0L,
                                remapRatio = 1f,
                                keyPath = 0L,
                                textExtraMs = 0L,
                                uuid = UUID.randomUUID().toString()
                            )
                        )
                    )
                } else {
                    return Failure4(0, "failed to get video frame")
                }
            }
            2 -> {
                // [source image, source video, 尾帧]
                logInfo("Type 2, getting last frame")
                val lastFrameResult = extractLastFrame(
                    start = videoFileInfo.duration,
                    videoSourcePath = videoFileLocalPath,
                    targetFilePath = outputPath
                )
                val lastFramePath = if (lastFrameResult  is DataSuccess) {
                    lastFrameResult.data.also {
                        logInfo("get last frame succeed")
                    }
                } else {
                    if (lastFrameResult is Failure4) {
                        // Unlike type 1, type 2 keeps the extractor's own error code.
                        return Failure4(lastFrameResult.errorCode, lastFrameResult.message)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Type 2 checks only the extracted frame path, not photoFileLocalPath.
                return if (lastFramePath.isNotEmpty()) {
                    DataSuccess(
                        listOf(
                            TemplateSegment(
                                filePath = photoFileLocalPath,
                                resourceType = ResourceType3.IMAGE,
                                originFileDurationMs = 0L,
                                remapRatio = 1f,
                                keyPath = 0L,
                                textExtraMs = 0L,
                                uuid = UUID.randomUUID().toString()
                            ),
                            TemplateSegment(
                                filePath = videoFileLocalPath,
                                resourceType = ResourceType3.VIDEO,
                                originFileDurationMs = videoDurationMs,
                                remapRatio = 1f,
                                keyPath = 0L,
                                textExtraMs = videoDurationMs,
                                uuid = UUID.randomUUID().toString()
                            ),
                            TemplateSegment(
                                filePath = lastFramePath,
                                resourceType = ResourceType3.IMAGE,
                                originFileDurationMs = 0,
                                remapRatio = 1f,
                                keyPath = 0L,
                                textExtraMs = 0L,
                                uuid = UUID.randomUUID().toString()
                            )
                        )
                    )
                } else {
                    return Failure4(0, "failed to get video frame")
                }
            }
            // Type 3 needs no frame extraction and never fails. It yields two IMAGE segments, the
            // photo path and then the video path, both with zero durations.
            3 -> {
                return DataSuccess(
                    buildList {
                        add(
                            TemplateSegment(
                                filePath = photoFileLocalPath,
                                resourceType = ResourceType3.IMAGE,
                                originFileDurationMs = 0L,
                                remapRatio = 1f,
                                keyPath = 0L,
                                textExtraMs = 0L,
                                uuid = UUID.randomUUID().toString()
                            )
                        )
                        add(
                            TemplateSegment(
                                filePath = videoFileLocalPath,
                                resourceType = ResourceType3.IMAGE,
                                originFileDurationMs = 0L,
                                remapRatio = 1f,
                                keyPath = 0L,
                                textExtraMs = 0L,
                                uuid = UUID.randomUUID().toString()
                            )
                        )
                    }
                )
            }
            else -> {
                // Any other type fails with a message, which the legacy pipeline records through
                // reportTaskFailed.
                return Failure4(0, "unsupported templateType")
            }
        }
    }

    /**
     * Reads the inherited input, not a parameter. It returns null when that input is of another
     * type or when failures are ignored. Otherwise it saves FAILED with progress 100 and returns a
     * FAILED output with the given code and message and no output path.
     */
    private suspend fun reportFailure(
        errorCode: Int,
        errorMsg: String
    ): GeneralI2VPostProcessingTaskOutput? {
        val input = input

        return if (input is GeneralI2VPostProcessingTaskInput) {
            if (input.ignorePostProcessingFailure) {
                null
            } else {
                saveTaskInfo(
                    taskInfo.copy(
                        status = "FAILED",
                        progress = 100
                    )
                )
                GeneralI2VPostProcessingTaskOutput(
                    status = "FAILED",
                    errorCode = errorCode,
                    errorMsg = errorMsg,
                    outputPath = null
                )
            }
        } else {
            null
        }
    }

    /**
     * Suspends until FrameJpegWriter resumes with a path string for the frame taken at start.
     * Callers treat an empty string as failure. The remaining getVideoThumb arguments are passed
     * through unchanged.
     */
    suspend fun extractFirstFrame(
        start: Int,
        videoSourcePath: String,
        targetFilePath: String
    ): String {
        return  suspendCancellableCoroutine { continuation ->
            VEUtils.getVideoThumb(
                videoSourcePath,
                start,
                FrameJpegWriter(this, targetFilePath, continuation),
                true,
                80,
                40,
                0L,
                0
            )
        }
    }

    /**
     * Same getVideoThumb call as extractFirstFrame, but FrameJpegWriter2 resumes with a
     * GenericMarker so a failure can carry a code and message.
     */
    suspend fun extractLastFrame(
        start: Int,
        videoSourcePath: String,
        targetFilePath: String
    ): GenericMarker<String> {
        return  suspendCancellableCoroutine { continuation ->
            VEUtils.getVideoThumb(
                videoSourcePath,
                start,
                FrameJpegWriter2(this, targetFilePath, continuation),
                true,
                80,
                40,
                0L,
                0
            )
        }
    }

    /**
     * Logs the error with the current taskInfo and stores the code and message on a copy. It then
     * reports a finish with status false. It does not change status or progress.
     */
    private suspend fun reportTaskFailed(
        errorCode: Int,
        errorMsg: String
    ) {
        logError("task failed: errorCode=$errorCode, errorMsg=$errorMsg, taskInfo=$taskInfo")
        val failedTaskInfo = taskInfo.run {
            copy(
                errorCode = errorCode,
                errorMsg = errorMsg
            )
        }
        updateTaskInfo(failedTaskInfo)
        CreationAsyncTask.reportFinish(
            task = this,
            reportStatus = false
        )
    }

    companion object {
        /**
         * Adds a slash only when the folder lacks one, so "out/" and "out" both give
         * "out/file_<yyyyMMdd_HHmmss>.mp4". Names use second precision in the default locale, so
         * two calls in the same second produce the same path.
         */
        private fun generateOutputFile(folder: String, fileSuffix: String): String {
            return if (folder.endsWith("/")) {
                "${folder}file_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}${fileSuffix}"
            } else {
                "${folder}/file_${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())}${fileSuffix}"
            }
        }
    }
}
