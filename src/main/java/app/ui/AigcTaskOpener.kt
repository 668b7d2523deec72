/*
 * Opens or resumes the draft behind an AIGC async task, always falling back to the "//studio/aigc"
 * route when a task, draft or result is missing. Each entry point looks up a task through
 * AsyncTaskManagerProvider and then calls openDraftForTask. That method splits on task status.
 * Unfinished tasks hand a validated draft to AIGCOfflineEditApi.fill on the IO dispatcher.
 * Finished tasks save the result file into the draft once, re-query it, and open the editor while
 * suspended. saveResultAsDraft turns the callback-based draft save into a suspending Boolean.
 */
package app.ui

import android.app.Activity
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.absetting.AigcArchAttachCountdownVideoExperiment
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException
import java.util.NoSuchElementException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * AigcGenerationService 的实现：打开、恢复 AIGC 生成任务对应的草稿。
 */
object AigcTaskOpener : AigcGenerationService {

    /**
     * Looks the task up with getTaskById; a missing provider or task only logs and routes to the
     * studio page.
     */
    override suspend fun openGeneration(
        activity: Activity,
        taskId: String,
    ) {
        AsyncTaskManagerProvider.get()?.getTaskById(taskId)?.let { task ->
            openDraftForTask(task, activity)
        } ?: run {
            AigcLog.logDebug(AigcContainerFragment.TAG, "task ${taskId} not found")

            SmartRouter.buildRoute(activity, "//studio/aigc").open()
            return
        }
    }

    /**
     * Unlike openGeneration, a missing manager or task is reported to ErrorReporter as
     * NoSuchElementException, and no route is opened.
     */
    override suspend fun resumeGeneration(
        activity: Activity,
        taskId: String,
        currentOfflineModel: AIGCOfflineModel?,
        isRetainDraft: Boolean,
    ) {
        val manager = AsyncTaskManagerProvider.get()
        val rawTask = manager?.getTask(taskId)
        if (manager == null || rawTask == null) {
            val error = NoSuchElementException("task ${taskId} not found")
            ErrorReporter.handleException(error)
            return
        }

        // With the experiment off, the task to open is picked among all tasks sharing its
        // creationId. The first POST_PROCESSING task of the I2V workflow type wins, then the first
        // DOWNLOAD task, then the raw task. For example, siblings [DOWNLOAD, POST_PROCESSING/I2V]
        // yield the POST_PROCESSING one; a null list yields the raw task.
        val task = if (AigcArchAttachCountdownVideoExperiment.isEnabled) {
            rawTask
        } else {
            AsyncTaskManagerProvider.get()?.let {
                val creationId = rawTask.logExtra.creationId
                val taskList = it.getTasksByCreation(creationId)
                val postProcessingTask = taskList?.find {
                    it.stage == "POST_PROCESSING" && it.type == TaskType.AIGC_WORKFLOW_I2V.typeName
                }
                when {
                    taskList == null -> rawTask
                    postProcessingTask != null -> postProcessingTask
                    else -> taskList.find {
                        it.stage == "DOWNLOAD"
                    } ?: rawTask
                }
            } ?: rawTask
        }
        // isRetainDraft reaches openDraftForTask as isResume, which is passed on to
        // DraftEditStartListener.
        openDraftForTask(task, activity, currentOfflineModel = currentOfflineModel, isResume = isRetainDraft)
    }

    /**
     * Same lookup and fallback as openGeneration, but the given list is registered with
     * setRetentionEveryComponent for the task before the draft opens.
     */
    override suspend fun openGenerationFromList(
        activity: Activity,
        taskId: String,
        taskList: List<AsyncTaskParams>,
    ) {
        val task = AsyncTaskManagerProvider.get()?.getTaskById(taskId)
        if (task == null) {
            AigcLog.logDebug(AigcContainerFragment.TAG, "task ${taskId} not found")

            SmartRouter.buildRoute(activity, "//studio/aigc").open()
            return
        }

        AsyncTaskManagerProvider.get()?.setRetentionEveryComponent(task.taskId, taskList)
        openDraftForTask(task, activity)
    }

    /**
     * With the experiment off, a draft whose cover path is an empty string is rejected, while a
     * null path passes this check. The draft is valid when reqKey and reqJson are both non-empty,
     * or otherwise when inputItems is non-empty. For example, reqKey "a" with empty reqJson and
     * one input item gives true.
     */
    override fun isDraftValid(
        draft: AwemeDraft?,
    ): Boolean {
        if (!AigcArchAttachCountdownVideoExperiment.isEnabled) {
            if (draft == null || draft.coverInfo.videoCoverPath?.isEmpty() == true) {
                return false
            }
        } else {
            if (draft == null) {
                return false
            }
        }
        return if (draft.creativeModel?.aigcOfflineModel?.reqKey?.isNotEmpty() == true &&
            draft.creativeModel?.aigcOfflineModel?.reqJson?.isNotEmpty() == true
        ) true
        else draft.creativeModel?.aigcOfflineModel?.inputItems?.isNotEmpty() == true
    }

    /**
     * type defaults to 0 and is forwarded unchanged to openDraftEditor.
     */
    suspend fun openDraftForTask(
        task: CreationAsyncTaskInfo,
        activity: Activity,
        @VideoCreation.CreationMode type: Int = 0,
        currentOfflineModel: AIGCOfflineModel? = null,
        isResume: Boolean = false,
    ) {
        // Tasks not yet FINISHED never open the editor here; they are only refilled from their
        // existing draft.
        if (task.status != "FINISHED") {
            val aiLiveEditDraft = ServiceLocator.get().creationService()
                .draftRepository()
                .queryDraft(
                    DraftQueryParams(
                        CreativeInfo(task.creationId)
                    )
                )
            if (aiLiveEditDraft == null || !isDraftValid(aiLiveEditDraft)) {
                // Builds a log reason that follows isDraftValid's checks, joining every failed
                // check with ", ".
                val reason = if (aiLiveEditDraft == null) {
                    "draft is null"
                } else {
                    val errorMessages = mutableListOf<String>()
                    if (!AigcArchAttachCountdownVideoExperiment.isEnabled &&
                        aiLiveEditDraft.coverInfo.videoCoverPath.isNullOrEmpty()
                    ) {
                        errorMessages.add("videoCoverPath is empty")
                    }

                    // The two empty statements mark the passing cases, so a message is added only
                    // when neither reqKey/reqJson nor inputItems is present.
                    if (aiLiveEditDraft.creativeModel?.aigcOfflineModel?.reqKey?.isNotEmpty() == true &&
                        aiLiveEditDraft.creativeModel?.aigcOfflineModel?.reqJson?.isNotEmpty() == true);
                    else if (aiLiveEditDraft.creativeModel?.aigcOfflineModel?.inputItems?.isNotEmpty()
                        ?: false
                    );
                    else {
                        errorMessages.add("reqKey/reqJson and resourceParams are empty")
                    }

                    errorMessages.joinToString(", ")
                }
                AigcLog.logDebug(AigcContainerFragment.TAG, "draft not valid for task ${task.taskId}, reason: $reason")

                SmartRouter.buildRoute(activity, "//studio/aigc").open()
                return
            }

            // 任务创建至今经过的秒数
            val elapsedSeconds = (System.currentTimeMillis() - task.createTime) / 1000
            // fill runs on the IO dispatcher with the elapsed seconds, and the method returns once
            // it finishes.
            withContext(Dispatchers.IO) {
                AIGCOfflineEditApi.fill(
                    aiLiveEditDraft,
                    activity,
                    task,
                    elapsedSeconds
                )
            }
            return
        }

        // 查询初始 draft
        val creationId = task.creationId
        val initialDraft = ServiceLocator.get().creationService()
            .draftRepository()
            .queryDraft(
                DraftQueryParams(
                    CreativeInfo(creationId)
                )
            )
        // For finished tasks, param holds the path of the generated result file.
        val resultPath = task.param
        if (initialDraft == null) {
            AigcLog.logDebug(AigcContainerFragment.TAG, "initial draft not found for task ${task.taskId} or creation $creationId")

            SmartRouter.buildRoute(activity, "//studio/aigc").open()
            return
        }

        if (resultPath.isEmpty()) {
            AigcLog.logDebug(AigcContainerFragment.TAG, "task param is empty for task ${task.taskId} or creation $creationId")

            SmartRouter.buildRoute(activity, "//studio/aigc").open()
            return
        }

        // A passed-in model overrides the one stored in the draft, so the draft must carry an
        // aigcOfflineModel whenever none is passed.
        val offlineModel = currentOfflineModel ?: initialDraft.creativeModel?.aigcOfflineModel!!
        // Saves only while the countdown flag is unset. The saved copy sets it to true and records
        // serverTaskId, so a later open of the same creation skips saving. The Boolean result is
        // ignored; the re-query below decides whether to go on.
        if (!offlineModel.isCountDownVideoPresent) {
            saveResultAsDraft(
                creationId,
                resultPath,
                offlineModel.copy(
                    isCountDownVideoPresent = true,
                    serverTaskId = task.serverTaskId
                ),
                initialDraft.creativeModel
            )
        }

        // 重新查询更新后的 draft
        val updatedDraft = ServiceLocator.get().creationService()
            .draftRepository()
            .queryDraft(
                DraftQueryParams(
                    CreativeInfo(creationId)
                )
            )
        // The draft is queried again so that the editor receives the state written by
        // saveResultAsDraft.
        if (updatedDraft == null) {
            AigcLog.logDebug(AigcContainerFragment.TAG, "updated draft not found for task ${task.taskId} or creation $creationId")

            SmartRouter.buildRoute(activity, "//studio/aigc").open()
            return
        }

        // 跳转到视频编辑窗口
        val draftId = updatedDraft.draftId

        val asyncTaskManager = AsyncTaskManagerProvider.get()
        if (asyncTaskManager != null) {
            // The draft's live status is updated only when the manager reports a non-null live
            // status.
            asyncTaskManager.getLiveStatus()?.let {
                AiLiveStatusUpdater.update(draftId, true)
            }
        }

        // Suspends until DraftEditStartListener resumes the continuation it was given, so callers
        // return only after the editor start is reported.
        suspendCoroutine<Unit> { continuation ->
            ServiceLocator.get().creationService()
                .openDraftEditor(
                    activity,
                    updatedDraft,
                    type,
                    DraftEditStartListener(
                        activity = activity,
                        continuation = continuation,
                        isResume = isResume
                    )
                )
        }
    }

    /**
     * Copies the result file into the creation's PHOTO-scene location under its own file name,
     * then saves a draft from that copied path.
     */
    override suspend fun saveResultAsDraft(
        creationId: String,
        resultPath: String,
        currentOfflineModel: AIGCOfflineModel?,
        creativeModel: CreativeModel?,
    ): Boolean {
        return suspendCoroutine { continuation ->
            val resultFile = LocalFile(resultPath)
            // A missing source file is reported as FileNotFoundException and resumes with false
            // before any copy or save is tried.
            if (!resultFile.exists()) {
                val exception = FileNotFoundException("Result file $resultPath not found")
                ErrorReporter.handleException(exception)
                continuation.resume(false)
                return@suspendCoroutine
            }

            // Only IllegalArgumentException is caught; any other exception thrown inside the block
            // propagates out of suspendCoroutine to the caller.
            try {
                val targetPath =
                    ServiceLocator.get().storageService().pathService.resolveFile(
                        CreativeInfo(creationId = creationId),
                        PathScene.PHOTO,
                        resultFile.name,
                        false,
                    ).absolutePath

                resultPath.copyTo(targetPath)

                // On this path the result is whatever SaveDraftListener resumes the continuation
                // with.
                val draftService = ServiceLocator.get().creationService().draftService()

                // shootWay falls back to an empty string when no offline model is given.
                val saveParams = IAVDraftService.SaveDraftByPathParam(
                    videoPath = arrayListOf(targetPath),
                    creationId = creationId,
                    shootWay = currentOfflineModel?.shootWay ?: "",
                    draftStateListener = SaveDraftListener(
                        creationId = creationId,
                        currentOfflineModel = currentOfflineModel,
                        continuation = continuation
                    ),
                    currentOfflineModel = currentOfflineModel,
                    creativeModel = creativeModel,
                )

                draftService.saveDraftByPath(saveParams)
            } catch (e: IllegalArgumentException) {
                // Resumes with false first, then reports a new exception that carries the
                // creationId and the original message.
                continuation.resume(false)
                val exception =
                    IllegalArgumentException("Illegal argument exception during saving draft $creationId: ${e.message}")
                ErrorReporter.handleException(exception)
            }
        }
    }
}
