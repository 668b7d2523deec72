/*
 * Runs a face-capture recording step: it applies an effect filter to the camera, wires a
 * ScanFaceCommandHandler and an effect message listener on creation, and when the handler reports
 * a captured file through onEventReceived it closes the camera, submits a workflow with that file
 * and starts polling the task. Progress is exposed as a FilterState4 in stateHolder, which starts
 * at FilterSelected or UploadSuccess, moves to UploadingState2 on capture and to UploadFailed on
 * any submission error. setUploadEnabled resets the whole attempt back to FilterSelected, and
 * onDestroy either stops only the polling job or runs a full cleanup depending on that state.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import app.beauty.BeautyApiComponent
import com.bef.effectsdk.message.MessageCenter
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.workflowapi.AIGCArchWorkflowManager
import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.AIGCArchWorkflowInput
import com.ss.android.ugc.aweme.aikit.api.create.generation.AICreateBusinessExtra
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.vesdk.filterparam.VEEffectFilterParam
import java.util.concurrent.CancellationException

/**
 * effect supplies the package path and ids used by applyEffectFilter; sessionId is the first field
 * of every workflow input this component submits.
 */
class ProfileRecordControlComponent(
    override val diContainer: DiContainer,
    private val effect: Effect,
    private val sessionId: String
) : BaseComponent2(),
    ProfileRecordUploadApi,
    EventCallback5,
    DiContainerOwner {

    companion object {
        private const val LOG_NAME = "ProfileRecordRecordControlComponent"
    }

    private val cameraApiComponent: CameraApiComponent by inject(diContainer)

    /**
     * The lazily injected components may be null, so every use goes through a safe call and a
     * missing component just skips that step.
     */
    private val beautyApiComponent by injectLazy<BeautyApiComponent>(diContainer)
    private val eventTrackApi by injectLazy<ProfileRecordTraceTrackApi>(diContainer)
    private val recordEventApi by injectLazy<AITheaterProfileRecordEventApi>(diContainer)
    /**
     * May be null; onEventReceived then throws and ends in UploadFailed, while cancelTask and the
     * recorder simply skip their workflow calls.
     */
    private val workflowManager = pluggableSpi<AIGCArchWorkflowManager>()

    private val profileRecordContext by inject<ProfileRecordContext>(diContainer)
    val profileRepo by inject<AITheaterProfileRepository>(diContainer)
    private val profileEventModel by inject<AITheaterProfileEventModel>(diContainer)

    /**
     * With an existing cameo the state starts as UploadSuccess with the first image URL, or with
     * an empty string when the repository state is not CameoAvailableState or its URL list is
     * empty.
     */
    private val stateHolder: ValueHolder7<FilterState4> = StateFlowSymbols.of(
        initialValue = if (profileRecordContext.hasCameoInit) {
            UploadSuccess(
                (profileRepo.currentState() as? CameoAvailableState)
                    ?.imageModel?.urlList?.firstOrNull().orEmpty()
            )
        } else {
            FilterSelected
        }
    )

    /**
     * Callers of the upload API get a read-only view, while getStateHolder below hands out the
     * writable holder.
     */
    override fun getFilterState(): ValueState<FilterState4> = stateHolder
    fun getStateHolder(): ValueHolder7<FilterState4> = stateHolder

    private var taskId: String? = null  // 存储 taskId，用于取消任务
    /**
     * Polling coroutine started by launchTaskPolling; replaced on each launch and cleared by
     * cancelTask.
     */
    private var taskJob: Job2? = null
    /**
     * Local path of the last captured file, set in onEventReceived and cleared in cancelTask.
     */
    private var inputPath: String? = null
    private var effectListener: MessageCenter.Listener? = null
    private var segmentRecorder: ScanFaceCommandHandler? = null

    /**
     * Both getApiComponent and asComponent return this same instance.
     */
    private val apiComponent: ProfileRecordUploadApi = this

    override fun getApiComponent(): ComponentMarker = apiComponent

    override fun onCreate() {
        super.onCreate()

        // Each render result from the camera is reported with the elapsed time since recording
        // started.
        cameraApiComponent.liveEvents().observe(this) { reportRenderResult(it) }

        initEffectInteraction()
    }


    override fun onDestroy() {
        super.onDestroy()

        // While uploading, only the polling job stops, so taskId, inputPath and the recorded
        // segments are kept; in any other state the full cleanup runs.
        when (stateHolder.value) {
            is UploadingState2 -> {
                taskJob?.cancel()
                taskJob = null
            }

            else -> {
                cleanup()
            }
        }

        // Cancelling the recorder's scope also cancels any coroutine still running in it.
        segmentRecorder?.let {
            CoroutineScopeFactory2.cancel(
                it.scopeHolder,
                CancellationException("ScanFaceCommandHandler destroyed")
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Only the FilterSelected state is reset on stop; an upload in progress or a finished
        // result is left untouched.
        when (stateHolder.value) {
            is FilterSelected -> {
                setUploadEnabled(false)
            }

            else -> {}
        }
    }

    /**
     * Called by the ScanFaceCommandHandler created in initEffectInteraction, which passes this
     * component as its callback; the result carries the captured file path.
     */
    override fun onEventReceived(result: Result<String>) {
        AigcDefaults.info(
            LOG_NAME,
            "onScanFaceCommandCompletion: $result"
        )
        // Any throw inside, including a failed result, a null workflow manager or a null task id,
        // is caught and turned into UploadFailed.
        runCatching {
            val localFilePath = result.getOrThrow()
            inputPath = localFilePath
            // The state switches to uploading before the camera is torn down, so lifecycle
            // callbacks arriving during teardown already see an upload in progress.
            stateHolder.value = UploadingState2(localFilePath, 0, true)

            cameraApiComponent.cameraController().audioController
                .dispatchEvent(
                    EventFactory8.create(
                        AnalyticsEvent6.STOP_AUDIO_CAMEO,
                        OperationSource.PAGE_INVISIBLE
                    ), false
                )

            cameraApiComponent.closeCamera(
                false,
                EventFactory8.create(
                    AnalyticsEvent6.CLOSE_CAMERA_ID_RECORD_CAMEO,
                    OperationSource.PAGE_INVISIBLE
                )
            )

            beautyApiComponent?.setBeautyEnabled(false)

            val workflowManager = workflowManager
                ?: throw IllegalStateException("workflowManager is null")

            // A null creation way is sent as an empty string rather than omitting the key.
            val params = mutableMapOf<String, String>(
                "face_id_created_way" to (profileEventModel.faceIdCreatedWay ?: ""),
                "activate_function" to "ai_theater"
            )

            // invite_user_id is added only when the first peer cameo has a uid.
            profileRecordContext.socialModel?.peerCameoInfo?.firstOrNull()
                ?.uid?.let { params["invite_user_id"] = it }

            // It counts as a retake when the profile service currently holds a CameoAvailableState
            // with a non-null cameoId; otherwise the is_retake key is absent.
            val isRetake = pluggableSpi<AITheaterProfileService>()?.theaterCameoConfig?.currentState()
                ?.let { it as? CameoAvailableState }
                ?.cameoId != null
            if (isRetake) {
                params["is_retake"] = true.toString()
            }
            val submitResult = workflowManager.submitWorkflow(
                input = AIGCArchWorkflowInput(
                    sessionId,
                    CreativeInfo(CreativeIds.generateUuid(), 0, null),
                    listOf(AIGCInputItem(localFilePath, 3, null)),
                    Source.AI_THEATER_CAMEO_RECORD,
                    "ai_theater",
                    "cameo",
                    "makeup_extract",
                    "{}",
                    null,
                    0,
                    null,
                    AICreateBusinessExtra(null, EntranceScene3.ID_INPUT.scene).toMap(),
                    params,
                )
            )

            // A missing task id fails the whole submission, with the submit error attached as the
            // cause.
            val taskId = submitResult.taskId
                ?: throw IllegalStateException(
                    "taskId is null, submitResult = ${submitResult.error}", submitResult.error
                )

            // Stored before polling starts so that cancelTask can find it.
            this.taskId = taskId

            pluggableSpi<AITheaterProfileService>()?.theaterCameoConfig?.trackTask(taskId)

            // Closes the verification timing opened in initEffectInteraction or setUploadEnabled.
            recordEventApi?.verifyState?.endTimeMillis = System.currentTimeMillis()

            launchTaskPolling(taskId)

        }.onFailure {
            stateHolder.value = UploadFailed(it, null)
            AigcDefaults.error(
                LOG_NAME,
                "onScanFaceCommandCompletion",
                it
            )
        }

    }

    /**
     * Stops polling and forgets the task and input path, and only when a task existed queries the
     * workflow and clears the quota for this source; it returns the old id so the segment cleanup
     * can use it, and a second call returns null and does nothing more.
     */
    private fun cancelTask(): String? {
        taskJob?.cancel()
        taskJob = null
        val taskId = this.taskId
        this.taskId = null
        this.inputPath = null
        if (taskId != null) {
            workflowManager?.hasRunningWorkflow(taskId)
            AigcServices.quotaService()?.clearQuota(Source.AI_THEATER_CAMEO_RECORD)
        }
        return taskId
    }

    /**
     * Segment cleanup runs on the recorder's own scope: it waits for audio to stop if still
     * recording, deletes each segment file and resets the index and count; failures are only
     * logged, and the trace section is ended either way.
     */
    fun cleanup() {
        val taskId = cancelTask()

        segmentRecorder?.let { recorder ->
            CoroutineLauncher6.launch(recorder.scopeHolder) {
                TraceSection.begin("ScanFaceCommandHandler@63b5.cleanup$1")
                runCatching {
                    if (recorder.recordingState.isRecording()) {
                        recorder.awaitAudioStopResult()
                    }
                    for (info in recorder.segments) {
                        PrefsFileDeleter.deleteFile(LocalFile(info.filePath))
                    }
                    taskId?.let {
                        recorder.workflowManager?.hasRunningWorkflow(it)
                    }
                    recorder.segments.clear()
                    recorder.segmentIndex.set(0)
                    // Read after clear, so the tracked count is always reset to 0.
                    recorder.segmentTracker?.verifyState?.segmentCount =
                        recorder.segments.size
                    AigcDefaults.info("ScanFaceCommandHandler", "Cleanup completed")
                }.onFailure {
                    AigcDefaults.error("ScanFaceCommandHandler", "Failed to cleanup", it)
                }
                TraceSection.end("ScanFaceCommandHandler@63b5.cleanup$1")
            }
        }
    }

    /**
     * A non-numeric effectId falls back to 0 for both ids, so "12345" gives 12345 and "abc" gives
     * 0; the controller's return code is passed through, and setUploadEnabled treats 0 as success.
     */
    fun applyEffectFilter(needReload: Boolean): Int {
        val effectController =  getCameraView().cameraFrame().effectController

        return effectController.applyFilter(VEEffectFilterParam().apply {
            this.effectPath = effect.unzipPath
            this.useLongId = true
            this.longStickerId = effect.effectId.toLongOrNull() ?: 0L
            this.longRequestId = effect.effectId.toLongOrNull() ?: 0L
            this.stickerTag = effect.extra
            this.needReload = needReload
        })
    }

    private fun getCameraView() = cameraApiComponent.cameraController()


    /**
     * Must run after the camera component is available, since it builds the recorder and registers
     * the message listener on the current camera controller.
     */
    private fun initEffectInteraction() {
        // Verification timing starts here with status 1 and is reset and restarted by
        // setUploadEnabled.
        recordEventApi?.onFaceSoundVerifyBegin(1)
        recordEventApi?.verifyState?.apply {
            startTimeMillis = System.currentTimeMillis()
            verifyStatus = 1
        }

        segmentRecorder = ScanFaceCommandHandler(
            cameraComponent = CameraApiAdapter(cameraApiComponent),
            cameraController = getCameraView(),
            workspace = cameraApiComponent.workspaceInfo().mWorkspace,
            callback = this,
            workflowManager = this.workflowManager,
            eventTracker = eventTrackApi,
            tracker = recordEventApi
        )

        effectListener = EffectMessageListener2(this).also { listener ->
            getCameraView().effectController.addMessageListener(listener)
        }

        AigcDefaults.info(
            LOG_NAME, "initEffectInteraction: asCameraView = ${getCameraView()}"
        )
    }

    /**
     * Runs in the lifecycle scope so polling stops with the component, and the previous job is
     * cancelled first so only one poller is active at a time.
     */
    private fun launchTaskPolling(taskId: String?) {
        val scope = lifecycleScope
        taskJob?.cancel()
        taskJob = CoroutineLauncher6.launch(scope,
            ProfileRecordHandleWorkflowState(this, taskId)
        )
    }

    /**
     * Overwrites the state directly with no cleanup or side effects.
     */
    override fun setFilter(filter: FilterState4) {
        stateHolder.value = filter
    }

    /**
     * Resets the attempt in order: forget the task, clear and reload the effect, refresh beauty,
     * flush tracking, clean up segments, return to FilterSelected and restart verification timing.
     */
    override fun setUploadEnabled(enabled: Boolean) {
        // The id is taken before cancelling so the segment cleanup below can still pass it to the
        // recorder's workflow manager.
        val taskId = cancelTask()

        getCameraView().cameraFrame().effectController.clearEffects()

        val ret = applyEffectFilter(true)
        // A non-zero return is only logged; the rest of the reset still runs.
        if (ret == 0) {
            AigcDefaults.info(
                LOG_NAME, "resetRecord: effect reload success, ret=$ret"
            )
        } else {
            AigcDefaults.error(
                LOG_NAME, "resetRecord: effect reload failed, ret=$ret", null
            )
        }
        beautyApiComponent?.refreshBeauty()

        eventTrackApi?.flush()
        // Timing is zeroed first and set again at the end, so the new attempt is measured from the
        // end of this reset.
        recordEventApi?.verifyState?.apply {
            startTimeMillis = 0L
            verifyStatus = 0
        }

        // Same segment cleanup as cleanup(), launched on the recorder's scope and logged on
        // failure.
        segmentRecorder?.let { recorder ->
            CoroutineLauncher6.launch(recorder.scopeHolder) {
                TraceSection.begin("ScanFaceCommandHandler@63b5.cleanup$1")
                runCatching {
                    if (recorder.recordingState.isRecording()) {
                        recorder.awaitAudioStopResult()
                    }
                    for (info in recorder.segments) {
                        PrefsFileDeleter.deleteFile(LocalFile(info.filePath))
                    }
                    taskId?.let {
                        recorder.workflowManager?.hasRunningWorkflow(it)
                    }
                    recorder.segments.clear()
                    recorder.segmentIndex.set(0)
                    recorder.segmentTracker?.verifyState?.segmentCount =
                        recorder.segments.size
                    AigcDefaults.info("ScanFaceCommandHandler", "Cleanup completed")
                }.onFailure {
                    AigcDefaults.error("ScanFaceCommandHandler", "Failed to cleanup", it)
                }
                TraceSection.end("ScanFaceCommandHandler@63b5.cleanup$1")
            }
        }

        stateHolder.value = FilterSelected

        recordEventApi?.onFaceSoundVerifyBegin(1)
        recordEventApi?.verifyState?.apply {
            startTimeMillis = System.currentTimeMillis()
            verifyStatus = 1
        }
    }

    fun reportRenderResult(success: Boolean) {
        val recordStartTime = profileRecordContext.recordStartMillis
        // Without a recorded start time the duration is 0; a start at 1000 ms with now at 3500 ms
        // logs "2500".
        val duration = if (recordStartTime > 0) {
            System.currentTimeMillis() - recordStartTime
        } else {
            0L
        }

        // The same event name and parameters are logged twice, once with the extra "INFO" value
        // and once through logEvent.
        eventTrackApi?.logEventWithValue(
            eventName = "id_record_render_effect",
            params = mapOf(
                "is_success" to success.toString(),
                "duration" to duration.toString(),
            ),
            val1 = "INFO"
        )
        eventTrackApi?.logEvent(
            eventName = "id_record_render_effect",
            params = mapOf(
                "is_success" to success.toString(),
                "duration" to duration.toString(),
            )
        )
    }

    fun reportError(enterMethod: String, e: AigcException) {
        var code: Int? = null
        // Only TaskStepException supplies an error code and its own message; other exceptions
        // report their message with a null code.
        val msg = when (e) {
            is TaskStepException -> {
                code = e.errorCode
                e.errorMsg
            }

            else -> {
                e.message
            }
        }
        // If the alert service is absent, nothing is shown; the trailing lambda returns the same
        // code.
        TheaterServices.alertService()
            ?.showError(Source.AI_THEATER_CAMEO_RECORD, enterMethod, code, msg) {
                code
            }
    }

    fun asComponent(): ProfileRecordUploadApi = apiComponent
}
