/*
 * Drives a loading screen for an automatic video-cutting agent task, from submission through
 * progress display to exit. `initialize` resets the per-run fields, loads the draft by creation
 * id, builds tracking parameters and sets up progress smoothing, then observes the creation's task
 * list. If that list is empty, it submits a new task; otherwise it routes the agent task by status
 * and step into the phase coordinator, the smoothers, music playback, failure state or the
 * finished draft. Jobs, smoothers, the coordinator, the music player and the one-shot tracking
 * flags are shared mutable state. `cancelAllJobs`, `hide` and `onDestroy` tear them down. The
 * close, discard and run-in-draft flows cancel the task or save the draft, and then start the main
 * activity.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bytedance.router.monitor.RouterPageMonitor
import com.google.gson.s
import com.ss.android.ugc.aweme.aigc.asynctask.CompositionMediaItem
import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.AutoCutAgentProgress
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.MusicInfo
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicInputType
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.slot.AwemeContainerComponent

/**
 * AutoPick Loading Component.
 *
 * Observes the AutoCut agent task, drives the smoothed loading progress and the
 * background music, and handles the exit, discard and run-in-draft flows.
 */
class AutoPickLoadingComponent(
    val host: SceneHost,
    override val diContainer: DiContainer
) : AwemeContainerComponent<AutoPickLoadingState, AutoPickLoadingContent, FloatingGuideState, AutoPickLoadingActions>(host),
    AutoPickLoadingState, DiContainerOwner {

    /**
     * Injected through a delegate and may be null. It is read only by `clearSurface`, which does
     * nothing when it is absent.
     */
    private val reuseSurfaceApiComponent: ReuseSurfaceApiComponent? by
        DiInjection.inject(diContainer, ReuseSurfaceApiComponent::class.java, null)

    // Per-phase progress smoothers and the jobs collecting their display progress
    private val phaseSmoothers: MutableMap<String, ProgressSmoother> = LinkedHashMap()
    /**
     * Uses the same keys as `phaseSmoothers`. Each job forwards its smoother's display progress to
     * `onPhaseDisplayProgress`, and `cancelAllJobs` clears both maps together.
     */
    private val phaseSmootherJobs: MutableMap<String, Job> = LinkedHashMap()

    /**
     * Returns a new FloatingGuideState on each call and is handed out unchanged by
     * `getStateFactory`.
     */
    private val stateFactoryProvider: () -> FloatingGuideState = { FloatingGuideState() }

    /**
     * Each call builds a fresh actions object whose callbacks route back into this component.
     * Discard goes through `discardAndExit`, which only delegates to `onDiscard`.
     */
    private val eventFactoryProvider: () -> AutoPickLoadingActions = {
        AutoPickLoadingActions(
            onRetry = { retry() },
            onMuteToggle = { toggleMute() },
            onClose = { anchorView -> onCloseClick(anchorView) },
            onDiscard = { discardAndExit() },
            onNavigateToFeed = { navigateToFeed() },
            onDebugExport = { anchorView -> exportAutoPickDebug(anchorView) }
        )
    }

    /**
     * Returned by `getSceneFactory`, and creates a new content object on each call.
     */
    private val contentFactoryProvider: () -> AutoPickLoadingContent = { AutoPickLoadingContent() }

    // Job references for async operations
    private var creationJob: Job? = null
    /**
     * Holds at most one child-task observer. Each `launch*Task` cancels the previous job before
     * replacing it, so a step change such as COMPOSITION to DOWNLOAD stops the old observer.
     */
    private var taskJob: Job? = null
    /**
     * Set only once the async load in `initialize` succeeds. Until then `submitAutoCutTask`
     * returns early and `deleteDraft` does nothing.
     */
    private var draft: AwemeDraft? = null
    /**
     * Set on submission and on every task update. It is the second choice for the task id in
     * `trackAutoCutEnd`.
     */
    private var lastTaskId: String? = null
    /**
     * A blank child task id from the task is stored as null.
     */
    private var childTaskId: String? = null
    /**
     * The latest agent task seen. Its task id is the first choice when building the end-report id.
     */
    private var lastTaskInfo: DraftTask? = null

    /**
     * Fallback start point for `getElapsedMs` when the auto-cut start has not been tracked yet.
     */
    private var initTimeMs: Long = 0

    /**
     * Writes only a local log line. Remote reporting is done separately through EventReporter and
     * EventLogger.
     */
    private fun trackEvent(event: String, message: String) {
        LogTag.info(LogChannel.MAIN, event, message)
    }

    /**
     * Auto cut start/end are tracked at most once per initialization.
     */
    private var autoCutStartTracked = false

    /**
     * Once set, it also suppresses the exit event in `onDiscard`, so a run reports either an end
     * or a discard exit, not both.
     */
    private var autoCutEndTracked = false

    /**
     * Set when the start event is tracked. A value of 0 means it has not been tracked in this run.
     */
    private var autoCutStartTimeMs = 0L

    /**
     * Discarded flag: set by onDiscard, used to skip tracking of a CANCELED status
     * after user explicitly discards during loading/failure.
     */
    private var discarded = false

    /**
     * Assigned first in `initialize`. It supplies the creation id to `retry`, `cancelTask` and
     * `saveDraftAndExit`, and the source to `onCloseClick`.
     */
    private var initParams: AutoPickLoadingParams? = null

    /**
     * Null until the draft loads. While it is null, `trackAutoCutStart` and `trackAutoCutEnd`
     * return without setting their flags, so a later update can still track.
     */
    private var trackInfo: AutoPickTrackParams? = null

    /**
     * Created lazily, audio-only, in `playMusic`. `stopMusic` keeps it for reuse. Only
     * `releaseMusicPlayer`, called from `onDestroy`, discards it.
     */
    private var musicPlayer: Player? = null

    /**
     * Smooths the overall percent. `updateProgressUi` sets its target from the server, and a
     * FINISHED status forces the target to 100.
     */
    private var overallProgress: ProgressSmoother? = null

    /**
     * Collects the overall smoother's display value into state through `updateOverallProgress`.
     */
    private var overallProgressJob: Job? = null

    /**
     * Holds the per-phase entries. This component edits its `phases` map directly and then calls
     * `notifyChanged` to publish.
     */
    private var phaseCoordinator: PhaseProgressCoordinator? = null

    /**
     * Stops before releasing the player. Nulling the field makes a later `playMusic` create a new
     * player instead of using a released one.
     */
    private fun releaseMusicPlayer() {
        musicPlayer?.stop()
        musicPlayer?.release()
        musicPlayer = null
        LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Released music player")
    }

    /**
     * Created on the first `show` and reused afterwards. It keeps the current popup so that a new
     * `showExitPopup` can dismiss the previous one.
     */
    private var exitPopupHolder: MvTemplateContextHolder? = null

    /**
     * Prefers the tracked start time, then the init time. If neither is positive, it returns 0.
     * For example, a start of 10000 and a current time of 12500 give 2500. A clock that moved
     * backwards is clamped to 0.
     */
    private fun getElapsedMs(): Long {
        val start = autoCutStartTimeMs.takeIf { it > 0 } ?: initTimeMs.takeIf { it > 0 }
        return if (start != null) (System.currentTimeMillis() - start).coerceAtLeast(0L) else 0L
    }

    // ============================================================================================
    // Public Actions (from Actions interface)
    // ============================================================================================

    fun onRunInDraftClick() = runInDraft(fromExitPopup = false)

    /**
     * The flag only changes the save scene and the tracked path in `saveDraftAndExit`.
     */
    fun onRunInDraftFromExitPopup() = runInDraft(fromExitPopup = true)

    // ============================================================================================
    // Task Observation
    // ============================================================================================

    fun observeCreation(creationId: String) {
        // Cancelling first keeps a single collector per component. `retry` depends on this when it
        // re-observes.
        creationJob?.cancel()
        creationJob = lifecycleScope.launch {
            // Without a task manager, nothing is observed and no task is submitted.
            val taskManager = AsyncTaskManagerHolder.get() ?: return@launch
            observeTask(taskManager, creationId)
        }
    }

    /**
     * Suspends for as long as the flow emits, so it ends only through cancellation of
     * `creationJob`.
     */
    suspend fun observeTask(
        taskManager: ICreationAsyncTaskManager,
        creationId: String
    ) {
        // Local to one observation, so each call to `observeCreation` can submit once. Later empty
        // emissions fall through to `handleTaskInfoList`, which ignores them.
        var submitted = false
        // `collectLatest` cancels the handling of an older emission when a newer one arrives. A
        // slow `handleFinished` waiting on the draft load can therefore be abandoned in favour of
        // the newer list.
        taskManager.observeTaskInfoList(creationId).collectLatest { tasks ->
            if (tasks.isEmpty() && !submitted) {
                submitted = true
                submitAutoCutTask(taskManager, creationId)
            } else {
                handleTaskInfoList(tasks, taskManager)
            }
        }
    }

    /**
     * The child task's first entry reports progress for the parent's step. It is passed as child
     * progress, which changes how VIDEO_UPLOAD is mapped.
     */
    private fun launchCompositionTask(taskManager: ICreationAsyncTaskManager, taskId: String, step: String) {
        taskJob?.cancel()
        taskJob = lifecycleScope.launch {
            taskManager.observeTaskInfoList(taskId).collect { tasks ->
                tasks.firstOrNull()?.let { updatePhaseProgress(step, it.progress, isChildProgress = true) }
            }
        }
    }

    /**
     * Download child progress feeds the PostProcess smoother rather than the PreProcessing
     * mapping.
     */
    private fun launchDownloadTask(taskManager: ICreationAsyncTaskManager, taskId: String) {
        taskJob?.cancel()
        taskJob = lifecycleScope.launch {
            taskManager.observeTaskInfoList(taskId).collect { tasks ->
                tasks.firstOrNull()?.let { updatePostProcessProgress(it) }
            }
        }
    }

    /**
     * Server child entries carry the progress JSON that is parsed into phases, music and the
     * overall percent.
     */
    private fun launchServerTask(taskManager: ICreationAsyncTaskManager, taskId: String) {
        taskJob?.cancel()
        taskJob = lifecycleScope.launch {
            taskManager.observeTaskInfoList(taskId).collect { tasks ->
                tasks.firstOrNull()?.let { updateProgressUi(it) }
            }
        }
    }

    /**
     * Uses the first task of either agent chain type. If there is none, nothing changes, which
     * also covers empty lists.
     */
    suspend fun handleTaskInfoList(
        list: List<DraftTask>,
        taskManager: ICreationAsyncTaskManager
    ) {
        val task = list.firstOrNull {
            it.typeName == TaskType.AUTO_CUT_AGENT.typeName ||
                    it.typeName == TaskType.AUTO_CUT_AGENT_POST_MOCK.typeName
        } ?: return
        LogTag.info(
            LogChannel.MAIN, "AutoPick-Loading",
            "handleTaskInfoList: status=${task.status}, step=${task.step}, progress=${task.progress}, childTaskId=${task.childTaskId}"
        )
        // Ids are stored before branching so that tracking and the exit flows see the newest task
        // even when it has failed.
        lastTaskId = task.taskId
        childTaskId = task.childTaskId.takeIf { it.isNotBlank() }
        lastTaskInfo = task

        // Runs on every update, but `trackAutoCutStart` fires once per run. It is skipped only for
        // CANCELED after a discard. For example, discarded with CANCELED is skipped, while
        // discarded with FAILED still tracks.
        if (!discarded || task.status != "CANCELED") {
            trackAutoCutStart()
        }

        when (task.status) {
            "FINISHED" -> {
                // Forcing the target to 100 lets the bar complete even when the last server
                // percent was lower.
                trackAutoCutEnd(isSuccess = true, errorCode = null, errorMsg = null)
                overallProgress?.setTarget(100)
                handleFinished(task)
            }

            "FAILED", "CANCELED" -> {
                // The message comes from the fail reason, then the error message, then a fixed
                // fallback when both are blank.
                val errorMsg = task.failReason
                    .takeIf { it.isNotBlank() }
                    ?: task.errorMessage
                        .takeIf { it.isNotBlank() }
                    ?: "AutoCutAgent failed"
                // Uses the same discard guard as the start tracking. A zero error code is reported
                // as null.
                if (!discarded || task.status != "CANCELED") {
                    trackAutoCutEnd(
                        isSuccess = false,
                        errorCode = task.errorCode
                            .takeIf { it != 0 }
                            ?.toString(),
                        errorMsg = errorMsg
                    )
                }
                // Retry is offered for every error code except this one.
                val canRetry = task.errorCode != 10004
                // The failure goes into state and the music stops. The player itself is kept.
                dispatch { copy(failure = LoadingFailure(errorMsg, canRetry)) }
                stopMusic()
            }

            "STARTED" -> {
                // A new STARTED update clears any earlier failure, so the failure UI disappears
                // once a retried task reports again.
                dispatch { copy(failure = null) }
                when (task.step) {
                    "VIDEO_UPLOAD", "COMPOSITION" -> {
                        // With a child task, progress comes from the child's own task list.
                        // Without one, the parent's progress is mapped for the same step.
                        if (task.childTaskId.isNotBlank()) launchCompositionTask(
                            taskManager,
                            task.childTaskId,
                            task.step
                        )
                        else updatePhaseProgress(task.step, task.progress, isChildProgress = false)
                    }

                    "DOWNLOAD" -> {
                        // A DOWNLOAD step without a child id updates nothing.
                        if (task.childTaskId.isNotBlank()) launchDownloadTask(
                            taskManager,
                            task.childTaskId
                        )
                    }

                    "SERVER" -> {
                        // A SERVER step without a child id updates nothing. Phase data arrives
                        // only through the child's progress JSON.
                        if (task.childTaskId.isNotBlank()) launchServerTask(
                            taskManager,
                            task.childTaskId
                        )
                    }

                    else ->
                        updatePhaseProgress(task.step, task.progress, isChildProgress = false)
                }
            }

            else -> {}
        }
    }

    /**
     * If no draft exists for the creation id, nothing is dispatched and the screen stays in its
     * loading state.
     */
    suspend fun handleFinished(task: DraftTask) {
        val finishedDraft = loadDraft(task.creationId) ?: return
        val taskManager = AsyncTaskManagerHolder.get()
        // Marks the task completed only when a task manager with a task context is available.
        if (taskManager != null && taskManager.getTaskContext() != null) {
            AutoPickDraftStore.markTaskCompleted(task.creationId, true)
        }
        dispatch { copy(finishedDraft = finishedDraft) }
    }

    /**
     * Runs the draft query on the IO dispatcher and returns null when no draft matches the
     * creation id.
     */
    suspend fun loadDraft(creationId: String): AwemeDraft? = withContext(Dispatchers.IO) {
        ServiceLocator.get().getAvService().getDraftService().queryDraftByCreationId(creationId)
    }

    suspend fun submitAutoCutTask(taskManager: ICreationAsyncTaskManager, creationId: String) {
        // The post-mock chain is chosen only when the setting is on.
        val chain = if (AutoPickSettings.get().enableAutoCutPostMockChain) {
            TaskType.AUTO_CUT_AGENT_POST_MOCK
        } else {
            TaskType.AUTO_CUT_AGENT
        }
        val task = taskManager.genTask(chain)
        // A null task from `genTask` is logged and nothing is submitted.
        if (task == null) {
            ErrorLogHelper.logResult(LogChannel.MAIN, "AutoPick-Loading", "genTask(${chain.typeName}) returned null", null)
            return
        }
        // Returns without submitting when the draft or its media list is absent, for example
        // before `initialize` has finished loading.
        val mediaList = currentCreativeModel()?.autoPickModel?.mediaList ?: return
        // Media is passed in draft order with its stored dimensions.
        val mediaItems = mediaList.map {
            CompositionMediaItem(it.resId, it.filePath, it.isVideoType, it.width, it.height)
        }
        // A music id of 0 counts as no clip.
        val clipId = currentCreativeModel()?.musicBuzModel?.music?.id?.takeIf { it != 0L }?.toString()
        // The input carries the AUTO_CUT_AGENT type name for both chains.
        val typeName = TaskType.AUTO_CUT_AGENT.typeName
        // Only non-blank values are added. A theme and a clip id give two keys, and neither gives
        // an empty map.
        val extraParams = buildMap<String, String> {
            val theme = initParams?.theme
            if (!theme.isNullOrBlank()) put("theme_str", theme)
            if (!clipId.isNullOrBlank()) put("clip_id", clipId)
        }
        // Besides the fixed literals, only the creation id, type name, extra params and media
        // items vary here.
        val commonInput = CommonParentTaskInput(
            "", null, "", "", 0, 0, "", "", "autopick",
            "autocut_agent", "", "", "", creationId, "", 0, "", "", typeName, extraParams, true, 0, null, mediaItems
        )
        val parentInput = ParentTaskInput(CreativeInfo(creationId, 0, null), commonInput)
        // The output holder is passed with all fields null.
        taskManager.submitTask(
            task,
            PublicTaskInput(
                TaskOptions(0), Source.TEMPLATE, "AutoPick-AutoCut", "", PublicInputType.NORMAL,
                ChildTaskOutput(
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null
                ),
                parentInput
            )
        )
        // Recorded so that end tracking has an id even before the first task update arrives.
        lastTaskId = task.taskId
        LogTag.info(
            LogChannel.MAIN, "AutoPick-Loading",
            "AutoCutAgent task submitted, chain=${chain.typeName}, taskId=${task.taskId}"
        )
    }

    /**
     * Returns null when the manager is missing, the creation id is blank, or no matching task is
     * unfinished. Only AUTO_CUT_AGENT tasks are searched.
     */
    suspend fun queryLatestAutoCutTask(
        taskManager: ICreationAsyncTaskManager?,
        creationId: String?,
        source: Source
    ): AutoCutTaskResult? {
        if (taskManager == null) return null
        if (creationId.isNullOrBlank()) return null
        val tasks = taskManager.getTaskInfoList(TaskType.AUTO_CUT_AGENT)
        // Sorted newest first by create time, it takes the first task that is not FINISHED. For
        // tasks created at 3 (FINISHED) and 2 (FAILED), it returns the one created at 2.
        val task = tasks.asSequence()
            .filter { it.taskId.isNotBlank() }
            .filter { it.creationId == creationId }
            .filter { it.source == source }
            .sortedWith(compareByDescending<DraftTask> { it.createTime })
            .firstOrNull { it.status != "FINISHED" }
            ?: return null
        val result = taskManager.getTaskResult(task.creationId)
        // This checks the error message before the fail reason, the reverse of the order in
        // `handleTaskInfoList`. The result may be null.
        val errorMessage = task.errorMessage.takeIf { it.isNotBlank() }
            ?: task.failReason.takeIf { it.isNotBlank() }
        return AutoCutTaskResult(
            task.creationId,
            task.taskId,
            task.childTaskId,
            task.status,
            task.step,
            errorMessage,
            result
        )
    }

    /**
     * The flag is set only after `trackInfo` is known, so an early call does not use up the single
     * start event.
     */
    private fun trackAutoCutStart() {
        if (autoCutStartTracked) return
        val trackInfo = trackInfo ?: return
        autoCutStartTracked = true
        // This becomes the starting point of `getElapsedMs` for the rest of the run.
        autoCutStartTimeMs = System.currentTimeMillis()
        trackEvent(
            "ttcrt_ai_autocut_start",
            "[path=loading_start][source=AutoPickLoadingComponent.trackAutoCutStartIfNeeded] creation_id=${trackInfo.creationId}" +
                    " shoot_way=${trackInfo.shootWay}" +
                    " enter_from=${trackInfo.enterFrom}"
        )
        // The same parameters go to both reporting channels.
        val startParams = EventReporter.buildParams(trackInfo).params
        EventReporter.report("ttcrt_ai_autocut_start", startParams)
        EventLogger.trackEventAll("ttcrt_ai_autocut_start", startParams)
    }

    /**
     * Reports at most once per run. Like the start event, it waits for `trackInfo`.
     */
    private fun trackAutoCutEnd(
        isSuccess: Boolean,
        errorCode: String?,
        errorMsg: String?
    ) {
        if (autoCutEndTracked) return
        val trackInfo = trackInfo ?: return
        autoCutEndTracked = true
        trackEvent(
            "ttcrt_ai_autocut_end",
            "[path=loading_end][source=AutoPickLoadingComponent.trackAutoCutEndIfNeeded] creation_id=${trackInfo.creationId}" +
                    " shoot_way=${trackInfo.shootWay}" +
                    " enter_from=${trackInfo.enterFrom}" +
                    " is_success=${if (isSuccess) 1 else 0}" +
                    " error_code=$errorCode" +
                    " error_msg=$errorMsg" +
                    " duration="
        )
        // The id comes from the latest task, then the last submitted id, then a synthetic value. A
        // creation "c1" with no ids gives "autocut_end_c1".
        val taskId = lastTaskInfo?.taskId?.takeIf { it.isNotBlank() }
            ?: lastTaskId?.takeIf { it.isNotBlank() }
            ?: ("autocut_end_" + trackInfo.creationId)
        // The remote end event is sent only when the guard approves. The local log line above is
        // written either way.
        if (AutoCutEndReportGuard.shouldReport(
                taskId,
                trackInfo.creationId,
                trackInfo.shootWay,
                trackInfo.enterFrom,
                isSuccess,
                errorCode,
                errorMsg,
                "AutoPickAutoCutMobHelper"
            )
        ) {
            val endParams = EventReporter.buildParams(trackInfo)
            // Success is stored as 1 and failure as 0 under "is_success".
            endParams.putInt(if (isSuccess) 1 else 0, "is_success")
            EventReporter.report("ttcrt_ai_autocut_end", endParams.params)
        }
    }

    fun onDiscard() {
        // Captured before any state changes. It decides whether the task is cancelled later in
        // this method.
        val isFailure = currentState().failure != null
        LogTag.info(
            LogChannel.MAIN,
            "AutoPick-Loading",
            "Discard: isFailureState=$isFailure"
        )
        // Set before any async work, so a CANCELED status caused by this discard is not tracked as
        // a start or an end.
        discarded = true
        val info = trackInfo

        // The exit event is sent only when the end has not been reported and tracking info exists.
        if (info != null && !autoCutEndTracked) {
            // Report exit only; ai_autocut_end is not reported on discard.
            trackEvent(
                "ttcrt_ai_autocut_exit",
                "[path=loading_discard][source=AutoPickLoadingComponent.onDiscard] creation_id=${info.creationId}" +
                        " shoot_way=${info.shootWay}" +
                        " enter_from=${info.enterFrom}" +
                        " duration=" + getElapsedMs() +
                        " exit_type=click_discard"
            )
            // Computed separately from the logged value, so the two may differ by a few
            // milliseconds.
            val duration = getElapsedMs()
            val discardParams = EventReporter.buildParams(info)
            discardParams.putLong(duration, "duration")
            discardParams.putString("exit_type", "click_discard")
            val params = discardParams.params
            EventReporter.report("ttcrt_ai_autocut_exit", params)
            EventLogger.trackEventAll("ttcrt_ai_autocut_exit", params)
        }

        // Deletes the draft synchronously, before the coroutine that cancels and navigates.
        deleteDraft()

        lifecycleScope.launch {
            // A task already in a failure state is not cancelled again. The component still
            // navigates away.
            if (!isFailure) cancelTask()
            navigateToFeed()
        }
    }

    fun discardAndExit() {
        onDiscard()
    }

    /**
     * `enter_from` defaults to "aipick_panel" when the stored value is null or blank, and a null
     * shoot way becomes an empty string.
     */
    fun createTrackInfo(params: AutoPickLoadingParams, draft: AwemeDraft): AutoPickTrackParams {
        // Prefer enter_from saved during model generation, fall back to the default
        val trackEnterFrom = draft.creativeModel.autoPickModel.trackEnterFrom
        val enterFrom = if (trackEnterFrom == null || trackEnterFrom.isBlank()) "aipick_panel" else trackEnterFrom
        return AutoPickTrackParams(
            params.creationId,
            draft.recordInfo.shootWay ?: "",
            enterFrom
        )
    }

    fun retry() {
        val creationId = initParams?.creationId
        // Without a creation id from `initialize`, retry only logs.
        if (creationId.isNullOrBlank()) {
            ErrorLogHelper.logResult(LogChannel.MAIN, "AutoPick-Loading", "Cannot retry: no creationId available", null)
            return
        }
        lifecycleScope.launch {
            val taskManager = AsyncTaskManagerHolder.get() ?: return@launch
            // Submits first, then restarts the observation. `observeCreation` replaces
            // `creationJob` and starts with a fresh submit flag.
            submitAutoCutTask(taskManager, creationId)
            observeCreation(creationId)
        }
    }

    /**
     * Stops the local collectors first so that no further updates arrive. It then asks the manager
     * to cancel by creation id and stops the music.
     */
    fun cancelTask() {
        taskJob?.cancel()
        taskJob = null
        creationJob?.cancel()
        creationJob = null
        val creationId = initParams?.creationId
        if (creationId != null && creationId.isNotBlank()) {
            AsyncTaskManagerHolder.get()?.cancelTask(creationId)
            LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Cancelled task for creationId=$creationId")
        }
        stopMusic()
    }

    /**
     * Does nothing unless the service proxy, its application service and the main activity class
     * are all available.
     */
    fun navigateToFeed() {
        LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Closing creation flow, navigating to feed")
        val context = host.requireSceneContext()
        val avService = pluggableSpi(IAVServiceProxy::class.java)
        if (avService != null && avService.getApplicationService_2() != null) {
            val mainActivityClass = MainActivityResolver.getMainActivityClass()
            if (mainActivityClass != null) {
                val intent = Intent().apply {
                    // NEW_TASK allows starting from a non-activity context. CLEAR_TOP brings an
                    // existing main activity forward and removes the activities above it.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    setClass(context, mainActivityClass)
                }
                startActivityWithMonitor(context, intent)
            }
        }
    }

    /**
     * Clears the surface before hiding. `hide` also cancels the observers and stops the music.
     */
    fun onEditLaunchStarted() {
        LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Edit page launch started - clearing surface and hiding loading slot")
        clearSurface()
        hide()
    }

    fun exportAutoPickDebug(anchorView: View) {
        // This build only logs, and the anchor view is not used.
        LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Skip debug export: not offline local_test")
    }

    /**
     * Returns null and logs when the parse throws the caught exception type. Other exceptions
     * propagate to the caller.
     */
    fun <T> safeFromJson(json: String, clazz: Class<T>): T? {
        return try {
            JsonUtils.fromJson(json, clazz)
        } catch (e: s) {
            ErrorLogHelper.logResult(
                LogChannel.MAIN, "AutoPick-Loading",
                "safeFromJson failed for ${clazz.simpleName}", e
            )
            null
        }
    }

    /**
     * Update background music volume.
     */
    private fun setMusicVolume(volume: Float) {
        // Sets the same volume on both channels. It does nothing without a player or an audio
        // output.
        musicPlayer?.let { player ->
            player.getAudioOutput()?.setVolume(volume, volume)
        }
    }

    /**
     * Clear the SurfaceView before the editing page is shown by hiding it and
     * restoring its original visibility right away.
     */
    private fun clearSurface() {
        // Sets the view to GONE and then back to its own prior value, for example VISIBLE to GONE
        // to VISIBLE. It does nothing without the component or its view.
        reuseSurfaceApiComponent?.getSurfaceView()?.let { surfaceView ->
            val originalVisibility = surfaceView.visibility
            ViewVisibilityHelper.setVisibility(surfaceView, View.GONE)
            ViewVisibilityHelper.setVisibility(surfaceView, originalVisibility)
        }
    }

    /**
     * Delete the current draft from disk.
     * Called when user chooses "Discard".
     */
    private fun deleteDraft() {
        // Returns without a loaded draft. Delete failures are logged and not rethrown.
        val draft = this.draft ?: return
        try {
            ServiceLocator.get().getAvService().getDraftService()
                .deleteDraft(
                    DraftDeleteParams(
                        draft = draft,
                        extraInfo = DraftDeleteExtraInfo(attachPath = "deleteOfflineDraft")
                    ),
                    null
                )
            LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Draft deleted successfully")
        } catch (e: Exception) {
            ErrorLogHelper.logResult(LogChannel.MAIN, "AutoPick-Loading", "Failed to delete draft", e)
        }
    }

    /**
     * Exit the creation flow without showing the exit popup.
     * Called when the close button's source is "draft" or "push".
     */
    private fun exitWithoutPopup() {
        // Unlike `onDiscard`, the draft is kept and no exit event is tracked.
        lifecycleScope.launch {
            cancelTask()
            navigateToFeed()
        }
    }

    /**
     * Show exit popup when user clicks close button.
     * Displays a popsheet with "Discard" and "Run in Draft" options.
     */
    override fun showExitPopup(anchorView: View) {
        LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "showExitPopup called")
        // The failure state chooses the label of the second action.
        val isFailureState = currentState().failure != null
        // Does nothing when the holder does not exist, which is the case until `show` has run.
        exitPopupHolder?.let { holder ->
            val discardAction: () -> Unit = this::discardAndExit
            val runInDraftAction: () -> Unit = this::onRunInDraftFromExitPopup
            // Dismisses any popup still showing so that only one is open.
            if (holder.popup?.isShowing == true) holder.popup?.dismiss()
            holder.popup = null
            val discardText = holder.context.getString(R.string.g9q)
            val runInDraftText = if (isFailureState) {
                holder.context.getString(R.string.hg5)
            } else {
                holder.context.getString(R.string.mpw).trim()
            }
            // Discard comes first with the trash icon and text style 1, followed by run in draft.
            val actions = listOf(
                PopSheetAction(discardText, { discardAction() }, R.raw.icon_trash_bin, textStyle = 1),
                PopSheetAction(runInDraftText, { runInDraftAction() }, R.raw.icon_draft)
            )
            val builder = PopSheetBuilder(holder.context)
            builder.setActionGroups(listOf(actions))
            // Each action closes the popup when tapped.
            builder.dismissOnAction = true
            val config = builder.config
            config.anchorView = anchorView
            config.showArrow = true
            config.dimBackground = false
            config.gravity = PopupGravity.BOTTOM
            val popup = builder.build()
            holder.popup = popup
            popup.show()
            LogTag.info(LogChannel.MAIN, "AutoPick-ExitHelper", "Exit popup shown")
        }
    }

    /**
     * Save draft and navigate back to feed.
     *
     * Called when user chooses "Run in Draft".
     * The [fromExitPopup] flag is forwarded to [saveDraftAndExit] for tracking purposes.
     */
    private fun runInDraft(fromExitPopup: Boolean) {
        LogTag.info(
            LogChannel.MAIN, "AutoPick-Loading",
            "Run in draft clicked - fromExitPopup=$fromExitPopup, closing creation flow"
        )
        // Show toast immediately
        val toastCtx = ToastContext(host.mView)
        toastCtx.setText(
            ViewHelper.getStringOrEmpty(R.string.mpt)
        )
        toastCtx.setShowIcon(true)
        toastCtx.show()

        // Navigation happens after the save attempt, whether or not the save went through.
        lifecycleScope.launch {
            saveDraftAndExit(fromExitPopup = fromExitPopup)
            navigateToFeed()
        }
    }

    /**
     * Returns silently when the creation id, the draft or the restored edit model is missing. In
     * that case nothing is saved.
     */
    suspend fun saveDraftAndExit(fromExitPopup: Boolean) {
        val creationId = initParams?.creationId ?: return
        val savedDraft = loadDraft(creationId) ?: return
        val draftService = ServiceLocator.get().getAvService().getDraftService()
        val result = draftService.restoreEditModel(
            DraftEditModelRequest(DraftRestoreCallback(this), savedDraft, DraftRestoreOptions())
        )
        val editModel = result.editModel ?: return
        // The scene tag records whether the save came from the exit popup or the direct action.
        editModel.creativeModel.draftInfoModel.saveDraftScene =
            if (fromExitPopup) "edit_agent_exit_save_pop" else "edit_agent_save_draft"
        trackEvent(
            "save_draft",
            "[path=${if (!fromExitPopup) "edit_agent_save_draft" else "edit_agent_exit_save_pop"}]" +
                    "[source=AutoPickLoadingComponent.reportSaveDraftClick] creation_id=${editModel.creationId}" +
                    " shoot_way=${editModel.mShootWay}" +
                    " enter_from=video_edit_page content_type=edit_agent"
        )
        // The edit model is saved with "video_edit_page" as the enter-from value.
        EditDraftSaver.saveDraft(editModel, "video_edit_page", null, false, false, "", null, null, null)
    }

    fun toggleMute() {
        val current = currentState()
        val newMuted = !current.isMuted

        LogTag.info(LogChannel.MAIN, "AutoPick-Loading",
            "Mute toggle: ${current.isMuted} -> $newMuted")

        // The volume is changed only while music plays. For example, unmuted to muted sets volume
        // 0. The muted state flips either way, and `playDraftMusic` applies it when playback
        // starts later.
        if (current.isMusicPlaying) {
            val volume = if (newMuted) 0f else 1f
            setMusicVolume(volume)
            LogTag.info(LogChannel.MAIN, "AutoPick-Loading",
                "Background music volume: $volume")
        }
        dispatch { copy(isMuted = newMuted) }
    }

    private fun playDraftMusic(musicInfo: MusicInfo) {
        // Only the first music info starts playback. Later calls do nothing while the state says
        // music is playing.
        if (currentState().isMusicPlaying) return
        val clipId = musicInfo.clipId
        val playUrl = musicInfo.playUrl
        if (playUrl.isBlank()) {
            LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Music playUrl is empty, skipping playback")
            return
        }
        // State is updated before playback, so overlapping progress packets cannot start a second
        // playback.
        dispatch { copy(isMusicPlaying = true, musicInfo = musicInfo) }
        playMusic(clipId, playUrl)
        // Mute is applied after playback starts, because the player may only exist from then on.
        if (currentState().isMuted) {
            setMusicVolume(0f)
        }
        LogTag.info(
            LogChannel.MAIN, "AutoPick-Loading",
            "Started music playback from draft: id=$clipId, muted=${currentState().isMuted}"
        )
    }

    private fun playMusic(clipId: String?, playUrl: String) {
        if (playUrl.isBlank()) {
            ErrorLogHelper.logResult(LogChannel.MAIN, "AutoPick-Loading", "Cannot play music: no URL available", null)
            return
        }
        // The player is created once and reused for later tracks.
        if (musicPlayer == null) {
            val playerConfig = PlayerConfig()
            playerConfig.isAudioOnly = true
            musicPlayer = PlayerFactory.get().createPlayer(playerConfig)
        }
        val mediaModel = MediaModel()
        mediaModel.id = clipId
        val builder = MediaModelBuilder(mediaModel)
        builder.setUrl(playUrl)
        val playItem = builder.build().toPlayItem()
        val playOptions = playItem.options
        playOptions.format = "mp3"
        // The track loops and starts as soon as it is ready.
        playOptions.loop = true
        playOptions.autoPlay = true
        val media = playItem.media
        // The media holds a back-reference to its play item before it is built into a playable.
        media.playItem = playItem
        val playable = PlayableBuilder(media).build()
        musicPlayer?.play(playable)
        LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Started music playback: id=$clipId, url=$playUrl")
    }

    /**
     * Stops the player without releasing it and leaves `isMusicPlaying` in state unchanged.
     */
    private fun stopMusic() {
        musicPlayer?.stop()
        LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Stopped music playback")
    }

    // ============================================================================================
    // Lifecycle
    // ============================================================================================

    /**
     * Initialize component with parameters.
     */
    override fun initialize(params: AutoPickLoadingParams) {
        LogTag.info(
            LogChannel.MAIN, "AutoPick-Loading",
            "Initializing with creationId=${params.creationId}, theme=${params.theme}"
        )
        initParams = params
        lastTaskId = null
        childTaskId = null
        lastTaskInfo = null
        autoCutStartTracked = false
        autoCutEndTracked = false
        autoCutStartTimeMs = 0
        initTimeMs = System.currentTimeMillis()
        trackInfo = null
        discarded = false
        lifecycleScope.launch {
            // With no creation id or no draft, nothing is observed and smoothing is never set up.
            val creationId = params.creationId ?: return@launch
            val loadedDraft = loadDraft(creationId) ?: return@launch
            draft = loadedDraft
            trackInfo = createTrackInfo(params, loadedDraft)
            // Smoothing is created before observing so that the first task updates find the
            // smoothers and the coordinator in place.
            initProgressSmoothing()
            observeCreation(creationId)
        }
    }

    override fun show() {
        super.show()
        // The holder is created once, on the first show, using the scene context.
        if (exitPopupHolder == null) exitPopupHolder = MvTemplateContextHolder(host.requireSceneContext())
    }

    override fun onResume() {
        super.onResume()
        // Resume background music when returning from feed
        if (currentState().isMusicPlaying && !currentState().isMuted) {
            musicPlayer?.resume()
            LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "onResume: resumed music playback")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause background music when navigating to feed
        musicPlayer?.pause()
        LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "onPause: paused music playback")
    }

    /**
     * Dismisses the popup, cancels every job and smoother, and releases the player before the
     * superclass teardown.
     */
    override fun onDestroy() {
        exitPopupHolder?.let { holder ->
            if (holder.popup?.isShowing == true) holder.popup?.dismiss()
            holder.popup = null
        }
        exitPopupHolder = null
        creationJob?.cancel()
        taskJob?.cancel()
        cancelAllJobs()
        releaseMusicPlayer()
        super.onDestroy()
    }

    /**
     * Stops the observers and the music. The smoothers and the coordinator are kept.
     */
    override fun hide() {
        super.hide()
        creationJob?.cancel()
        taskJob?.cancel()
        stopMusic()
    }

    // ============================================================================================
    // Progress
    // ============================================================================================

    fun initProgressSmoothing() {
        // Cleared first so that a repeated initialization does not leave the old smoothers or
        // collectors running.
        cancelAllJobs()
        overallProgress = ProgressSmoother(
            SmoothingConfig(emptyList(), 0L, 300L),
            lifecycleScope,
            "AutoPick-OverallProgress"
        )
        overallProgressJob = lifecycleScope.launch {
            overallProgress?.displayProgress?.collect { updateOverallProgress(it) }
        }
        // Phase messages are resolved against the scene's resources.
        val resources = host.requireSceneContext().resources
        val phaseConfigs = PHASE_CONFIGS
        val preProcessingMessages = resolvePhaseMessages(phaseConfigs.getValue("PreProcessing"), resources)
        val postProcessMessages = resolvePhaseMessages(phaseConfigs.getValue("PostProcess"), resources)
        // `first()` needs at least one Queuing loading message, which PHASE_CONFIGS provides.
        val queuingMessageRes = phaseConfigs.getValue("Queuing").loadingMessages.first()
        phaseCoordinator = PhaseProgressCoordinator(
            lifecycleScope,
            FIXED_PHASES,
            phaseConfigs,
            DEFAULT_PHASE_CONFIG,
            preProcessingMessages,
            postProcessMessages,
            resources,
            queuingMessageRes
        )
        // Publishes each set of coordinator display phases into state.
        lifecycleScope.launch {
            phaseCoordinator?.displayPhases?.collect { phases -> dispatch { copy(phases = phases) } }
        }
        LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Progress smoothing initialized with coordinator")
    }

    fun updateOverallProgress(progress: Int) {
        dispatch { copy(overallProgress = progress) }
    }

    /**
     * Cancel all progress smoothers, the phase coordinator and their jobs.
     */
    private fun cancelAllJobs() {
        // Cancels the overall smoother and its collector, then the coordinator's jobs, animations
        // and phase sets, then the per-phase smoothers, and nulls or clears each one.
        overallProgressJob?.cancel()
        overallProgressJob = null
        overallProgress?.let { smoother ->
            smoother.job?.cancel(null)
            smoother.job = null
            LogTag.info(LogChannel.MAIN, smoother.tag, "Cancelled")
        }
        overallProgress = null
        phaseCoordinator?.let { coordinator ->
            coordinator.phaseJobs.values.forEach { it.cancel() }
            coordinator.phaseJobs.clear()
            coordinator.pendingTargets.clear()
            coordinator.animations.values.forEach { animation -> animation.job?.cancel() }
            coordinator.animations.clear()
            coordinator.completedPhases.clear()
            coordinator.startedPhases.clear()
            coordinator.announcedPhases.clear()
            LogTag.info(LogChannel.MAIN, "AutoPick-PhaseCoordinator", "Cancelled")
        }
        phaseCoordinator = null
        phaseSmootherJobs.values.forEach { it.cancel() }
        phaseSmootherJobs.clear()
        phaseSmoothers.values.forEach { smoother ->
            smoother.job?.cancel(null)
            smoother.job = null
            LogTag.info(LogChannel.MAIN, smoother.tag, "Cancelled")
        }
        phaseSmoothers.clear()
        LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Progress smoothing cleaned up")
    }

    private fun currentCreativeModel(): CreativeModel? = draft?.creativeModel

    /**
     * `getOrPut` creates a smoother and registers its collector job in the same step, so each
     * phase gets exactly one of each.
     */
    private fun getPhaseSmoother(phaseName: String): ProgressSmoother =
        phaseSmoothers.getOrPut(phaseName) {
            val smoother = ProgressSmoother(
                SmoothingConfig(listOf(0, 100), 10000L),
                lifecycleScope,
                "AutoPick-Phase-$phaseName"
            )
            phaseSmootherJobs[phaseName] = lifecycleScope.launch {
                smoother.displayProgress.collect { onPhaseDisplayProgress(phaseName, it) }
            }
            smoother
        }

    /**
     * A blank string or any parse failure gives null, and the caller skips the update.
     */
    private fun parseProgress(json: String): AutoCutAgentProgress? {
        if (json.isBlank()) return null
        return runCatching { JsonUtils.fromJson(json, AutoCutAgentProgress::class.java) }.getOrNull()
    }

    /**
     * Map pre-processing step progress into the local progress of the PreProcessing phase:
     * composition fills 0–50, video upload fills 50–100.
     */
    fun updatePhaseProgress(step: String, progress: Int, isChildProgress: Boolean) {
        // COMPOSITION fills 0–50 and VIDEO_UPLOAD fills 50–100. Composition 60 gives 30, parent
        // upload 60 gives 80, and child upload 30 is raised to 50. DEFAULT gives 0, and other
        // steps return.
        val clamped = progress.coerceIn(0, 100)
        val localProgress = when (step) {
            "COMPOSITION" -> (clamped / 2).coerceIn(0, 50)
            "VIDEO_UPLOAD" -> if (isChildProgress) clamped.coerceIn(50, 100) else (clamped / 2 + 50).coerceIn(50, 100)
            "DEFAULT" -> 0
            else -> return
        }
        phaseCoordinator?.let { coordinator ->
            val entry = coordinator.phases["PreProcessing"] ?: PhaseEntry(phaseName = "PreProcessing")
            // Progress only moves up. An existing 40 with a new 30 stays at 40.
            val newLocalProgress = maxOf(entry.localProgress, localProgress.coerceIn(0, 100))
            coordinator.phases["PreProcessing"] = entry.copy(localProgress = newLocalProgress)
            LogTag.info(LogChannel.MAIN, "AutoPick-PhaseCoordinator",
                "[Waiting] local: ${entry.localProgress}% -> $newLocalProgress%")
            coordinator.notifyChanged()
        }
    }

    fun onPhaseDisplayProgress(phaseName: String, progress: Int) {
        // PostProcess goes to the coordinator, and every other phase is dispatched as an update.
        if (phaseName == "PostProcess") {
            phaseCoordinator?.setPostProcessProgress(progress)
            return
        }
        dispatch(PhaseProgressUpdate(phaseName, progress))
    }

    fun updatePostProcessProgress(task: DraftTask) {
        val smoother = getPhaseSmoother("PostProcess")
        val serverProgress = task.progress.coerceIn(0, 100)
        smoother.setTarget(serverProgress)
        // Reads the smoother's current value right after setting the target, so it may lag behind
        // the server value.
        val displayProgress = phaseSmoothers["PostProcess"]?.displayProgress?.value ?: serverProgress
        phaseCoordinator?.setPostProcessProgress(displayProgress)
        LogTag.info(LogChannel.MAIN, "AutoPick-Loading",
            "[Loading] PostProcess: server=$serverProgress%, display=$displayProgress%")
    }

    /**
     * Parse the agent progress of a task and push it into the smoothers and the
     * [PhaseProgressCoordinator], which handles:
     * - Phase ordering (newly appeared phases are inserted at the correct position)
     * - Phase merging (insert, reorder, force-complete)
     * Playback triggering is also kept here because it is the visual
     * counterpart of the same progress event.
     */
    fun updateProgressUi(task: DraftTask) {
        // A parse failure skips the whole update, including any music start.
        val agentProgress = parseProgress(task.progressJson) ?: run {
            LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "parseProgress returned null, skipping UI update")
            return
        }

        // Smooth the server-reported overall percent for the floating indicator.
        overallProgress?.setTarget(agentProgress.getOverallProgressPercent())

        // Delegate phase coordination to the coordinator.
        phaseCoordinator?.let { coordinator ->
            val derivedOrder = computeEffectiveOrder(agentProgress.getProgressInfos().map { it.getPhaseName() })
            coordinator.effectiveOrder = derivedOrder
            LogTag.info(LogChannel.MAIN, "AutoPick-PhaseCoordinator",
                "[Order] effectiveOrder=${coordinator.effectiveOrder}")
            // True when the packet contains a PreProcessing entry.
            val hasNonPreProcessing = agentProgress.getProgressInfos().any { it.getPhaseName() == "PreProcessing" }

            // Packet counts as a signal only if it contains non-PreProcessing phases with actual content
            // (progress > 0, isCompleted, or non-empty messages). Empty phase stubs are not real signals.
            val rawPacketHasNonPreProcessingSignal = agentProgress.getProgressInfos().any { phase ->
                val hasContent = phase.getProgress() > 0 || phase.isCompleted() || phase.getMessages().isNotEmpty()
                phase.getPhaseName() != "PreProcessing" && phase.getPhaseName() != "Queuing" && hasContent
            }

            // Example: a packet holding only Queuing at 0 and Analyzing at 10 marks PreProcessing
            // completed, with Analyzing as the signal.
            if (!hasNonPreProcessing && rawPacketHasNonPreProcessingSignal) {
                val pp = coordinator.phases["PreProcessing"] ?: PhaseEntry(phaseName = "PreProcessing")
                coordinator.phases["PreProcessing"] = pp.copy(isCompleted = true)
                LogTag.info(LogChannel.MAIN, "AutoPick-PhaseCoordinator",
                    "[Waiting] received completion signal from later phase start")
            }

            // Progress takes the higher value and completion never reverts. Messages and steps are
            // replaced, and a blank result string keeps the previous one.
            agentProgress.getProgressInfos().forEach { phaseInfo ->
                val phaseName = phaseInfo.getPhaseName()
                val existingEntry = coordinator.phases[phaseName] ?: PhaseEntry(phaseName = phaseInfo.getPhaseName())
                val newPercent = phaseInfo.getProgress().coerceIn(0, 100)
                val finalPercent = maxOf(existingEntry.progress, newPercent)
                val finalIsCompleted = existingEntry.isCompleted || phaseInfo.isCompleted()

                // Queuing estimated_queue_time_ms (ms).
                // Only update the estimated queue time when observed; keep the previous value if missing.
                val effectiveEstimatedQueueTimeMs: Long = if (phaseName == "Queuing") {
                    val queueTimeMs = (phaseInfo.getResult() as? Map<*, *>)
                        ?.get("estimated_queue_time_ms")
                        ?.let { raw -> when (raw) {
                            is Number -> raw.toLong()
                            is String -> raw.toLongOrNull()
                            else -> null
                        } }
                        ?.takeIf { it >= 0L }
                        ?: existingEntry.estimatedQueueTimeMs
                    queueTimeMs
                } else {
                    existingEntry.estimatedQueueTimeMs
                }

                coordinator.phases[phaseInfo.getPhaseName()] = existingEntry.copy(
                    progress = finalPercent,
                    messages = phaseInfo.getMessages(),
                    progressSteps = phaseInfo.getProgressSteps(),
                    isCompleted = finalIsCompleted,
                    estimatedQueueTimeMs = effectiveEstimatedQueueTimeMs,
                    resultString = phaseInfo.getResultString().takeUnless { it.isNullOrBlank() } ?: existingEntry.resultString
                )
            }
            // Publishes once, after every phase in the packet has been merged.
            coordinator.notifyChanged()
        }

        // Trigger music playback
        agentProgress.getMusicInfo()?.let { playDraftMusic(it) }
    }

    /** Derive effective phase order from incoming phase names:
     *  PreProcessing first, then Queuing if present, then the remaining
     *  distinct phases in packet order, and PostProcess last. */
    private fun computeEffectiveOrder(incomingNames: List<String>): List<String> {
        val others = incomingNames.filter { it != "PreProcessing" && it != "PostProcess" }
        val dedupedOthers = others.distinct()
        val fixedOrder = mutableListOf<String>().apply {
            if (dedupedOthers.contains("Queuing")) add("Queuing")
            addAll(dedupedOthers.filter { it != "Queuing" })
        }
        return buildList {
            add("PreProcessing")
            addAll(fixedOrder)
            add("PostProcess")
        }
    }

    /**
     * Overwrites each media file path in the draft's model with the preview segment's video path
     * when one exists.
     */
    fun extractMediaItems(draft: AwemeDraft): List<AutoPickMediaItem> {
        val mediaList = draft.creativeModel.autoPickModel.mediaList
        LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Using autoPickModel.mediaList: ${mediaList.size} items")
        // Segments are matched by original import path. If two share a path, `associateBy` keeps
        // the last one.
        val segmentsByPath = EditPreviewHelper.getPreviewInfo(draft, true)
            ?.videoList
            ?.associateBy { it.originImportPath }
            ?: emptyMap()
        val items = mediaList.map { media ->
            val segment = segmentsByPath[media.filePath]
            val videoPath = segment?.videoPath ?: media.filePath
            media.filePath = videoPath
            // Only videos with a matching segment use the segment's dimensions. A 1920x1080 file
            // rotated by 90 gives 1080x1920, and other items keep their stored sizes.
            val (width, height) = if (media.isVideoType && segment != null) {
                val videoFileInfo = segment.videoFileInfo
                val rotate = segment.videoCutInfo?.rotate ?: 0
                // Swap width and height for rotated videos
                if (rotate != 90 && rotate != 270) {
                    Pair(videoFileInfo.width, videoFileInfo.height)
                } else {
                    Pair(videoFileInfo.height, videoFileInfo.width)
                }
            } else {
                Pair(media.width, media.height)
            }
            AutoPickMediaItem(media.resId, videoPath, media.isVideoType, width, height)
        }
        LogTag.info(
            LogChannel.MAIN, "AutoPick-Loading",
            "Extracted ${items.size} media items from autoPickModel: " +
                    "${items.count { it.isVideo }} videos, ${items.count { !it.isVideo }} images"
        )
        return items
    }

    // ============================================================================================
    // State Factory (from Component interface)
    // ============================================================================================

    override fun getStateFactory(): () -> FloatingGuideState = stateFactoryProvider

    override fun getEventFactory(): () -> AutoPickLoadingActions = eventFactoryProvider

    override fun getSceneFactory(): () -> AutoPickLoadingContent = contentFactoryProvider

    /**
     * Handle close button click.
     * If source is "draft" or "push", exit directly without popup.
     * Otherwise, show exit popup.
     */
    fun onCloseClick(anchorView: View) {
        val source = initParams?.source

        // Sources "draft" and "push" exit directly. Every other source, including a null one,
        // shows the popup.
        if (source == "draft" || source == "push") {
            LogTag.info(LogChannel.MAIN, "AutoPick-Loading",
                "Close button clicked, source=${initParams?.source}, exiting without popup")
            exitWithoutPopup()
        } else {
            LogTag.info(LogChannel.MAIN, "AutoPick-Loading", "Close button clicked, showing exit popup")
            showExitPopup(anchorView)
        }
    }

    companion object {
        /**
         * `initProgressSmoothing` reads PreProcessing, Queuing and PostProcess with `getValue`, so
         * removing any of them throws at setup. This map goes to the coordinator together with
         * DEFAULT_PHASE_CONFIG.
         */
        val PHASE_CONFIGS: Map<String, PhaseConfig> = mapOf(
            "PreProcessing" to PhaseConfig(
                R.string.moq, R.string.mpo, R.string.mpo, R.raw.icon_ai_autocut_fill,
                loadingMessages = listOf(R.string.mp_, R.string.mpn)
            ),
            "Queuing" to PhaseConfig(
                R.string.mpp, R.string.mpo, R.string.mpo, R.raw.icon_clock_fill,
                loadingMessages = listOf(R.string.mpq)
            ),
            "Analyzing" to PhaseConfig(0, R.string.mp7, R.string.mp8, R.raw.icon_ai_autocut_analyze_fill),
            "Planning" to PhaseConfig(0, R.string.mpl, R.string.mpm, R.raw.icon_star_on_doc_fill),
            "Timeline Generating" to PhaseConfig(0, R.string.mpa, R.string.mpb, R.raw.icon_ai_autocut_cut_fill),
            "Music" to PhaseConfig(0, R.string.mpj, R.string.mpk, R.raw.icon_ai_autocut_sound_fill),
            "Effect" to PhaseConfig(0, R.string.mpf, R.string.mpg, R.raw.icon_ai_autocut_effects_fill),
            "Text" to PhaseConfig(0, R.string.mpr, R.string.mps, R.raw.icon_ai_autocut_text_fill),
            "PostProcess" to PhaseConfig(
                0, R.string.mp6, R.string.mpe, R.raw.icon_ai_video_fill,
                loadingMessages = listOf(R.string.mp4)
            )
        )

        val DEFAULT_PHASE_CONFIG: PhaseConfig =
            PhaseConfig(0, R.string.mpo, R.string.mpe, R.raw.icon_ai_autocut_process_fill)

        /**
         * The same two phases are always placed first and last by `computeEffectiveOrder`.
         */
        val FIXED_PHASES: List<String> = listOf("PreProcessing", "PostProcess")

        @JvmStatic
        fun startActivityWithCert(context: Context, intent: Intent) {
            // The intent is prepared before the activity is started with the attached privacy
            // cert.
            IntentSanitizer.prepare(intent, context)
            ActivityStarter.startActivity(
                context,
                intent,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOu9d5De1TGwCv8sZ+xKZYTJ+Z/mQCiv7d6hG1ZeDxfvyucL63YlYyIi7gaS8sL9gouXzA==",
                    null
                )
            )
        }

        @JvmStatic
        fun startActivityWithMonitor(context: Context, intent: Intent) {
            // The page monitor is notified before the activity starts.
            RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(context, intent, "Context_startActivity_1")
            startActivityWithCert(context, intent)
        }
    }
}
