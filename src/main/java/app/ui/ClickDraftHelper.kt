/*
 * Picks a screen to open, or finishes the work, when a draft tied to an asynchronous AI generation
 * task is clicked, based on the task's CreationStatus. Each entry point loads the AwemeDraft with
 * getAwemeDraft on Dispatchers.IO. It then checks the draft and its async task list back on the
 * calling context, and on missing data it reports to ErrorReporter and calls onFailure.
 * openAiPlaygroundDraft and openI2vDraft send PROCESSING and FAILED tasks to a screen and finalize
 * COMPLETE tasks before calling onSkip. updateSticker instead updates the loaded draft from the
 * task, can apply commerce stickers and download sticker assets, and returns a DraftResult.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService
import com.ss.android.ugc.aweme.creative.model.WWAModel
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.RFCDraftModel
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationDraftCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 处理点击草稿后按任务状态打开对应页面的 Helper。
 */
object ClickDraftHelper {

    /**
     * Used as the prefix of updateSticker's log line.
     */
    const val TAG = "ClickDraftHelper"

    /**
     * 根据任务状态打开 AI Playground 草稿。
     */
    suspend fun openAiPlaygroundDraft(
        context: Context,
        params: AiPlaygroundParams,
        task: AsyncTaskInfo,
        onSkip: () -> Unit,
        onFailure: () -> Unit,
    ) {
        // A task with no status skips before any draft is loaded, so no IO work happens.
        if (task.taskStatus == CreationStatus.NONE) {
            onSkip()
            return
        }

        var draft: AwemeDraft? = null
        // The draft is kept in an outer var so it can be read after the IO block returns, and the
        // block's own result is the draft's async task list.
        val taskIds = withContext(Dispatchers.IO) {
            draft = getAwemeDraft(
                params.taskId,
                params.aigcMediaResponse,
                params.creationId,
                task,
            )

            draft?.creativeModel?.editorProAIGCInfoModel?.asyncTaskIds
        }

        // A missing draft also lands here, because the safe-call chain then yields null taskIds.
        if (taskIds.isNullOrEmpty()) {
            ErrorReporter.report(IllegalStateException("taskIds is empty for I2V Draft when tasks"))
            onFailure()
            return
        }

        // A non-empty taskIds means the draft was loaded, but a captured var cannot be smart-cast,
        // so null is still handled.
        val currentDraft = draft ?: run {
            ErrorReporter.report(IllegalStateException("draft is null for I2V Draft when tasks"))
            onFailure()
            return
        }

        // Only the first media item is used, and an empty list is treated like a missing draft.
        val aigcMediaModel =
            currentDraft.creativeModel.editorProAIGCInfoModel.editorProAIGCMediaItemModelList.getOrNull(0)
                ?: run {
                    ErrorReporter.report(IllegalStateException("aigcMediaModel is null for I2V Draft when tasks"))
                    onFailure()
                    return
                }

        // For COMPLETE and FAILED tasks the playground service gets the media items before
        // routing, paired with the first T2V task from EDIT_AI_PLAYGROUND. That task may be null,
        // and nothing happens when the service is absent.
        if (listOf(
                CreationStatus.COMPLETE,
                CreationStatus.FAILED
            ).contains(task.taskStatus)
        ) {
            val t2vTask = taskIds.firstOrNull {
                it.source == Source.EDIT_AI_PLAYGROUND && it.taskType == TaskType.EDITOR_PRO_AIGC_T2V.typeName
            }
            PlaygroundServiceProvider.getService()
                ?.setMediaItems(currentDraft.creativeModel, t2vTask)
        }

        when (task.taskStatus) {
            CreationStatus.PROCESSING,
            CreationStatus.FAILED -> {
                // onFailure runs before the scene opens, so callers get that callback every time
                // this branch navigates.
                onFailure()

                val bundle = Bundle().apply {
                    // The creative info is rebuilt before the model is put into the bundle, so the
                    // scene receives the refreshed value.
                    currentDraft.creativeModel.creativeInfo = currentDraft.buildCreativeInfo()
                    putCreativeModelIntoBundle(this, currentDraft.creativeModel)
                    putStringExtra("shoot_way", currentDraft.shootInfo.shootWay)
                    putStringExtra("shoot_from", currentDraft.shootInfo.shootFrom)
                    putStringExtra("extra_ai_playground_create_from", "draft")
                    // A FAILED task keeps its original creation id and carries the T2V task's
                    // error code and message when they are present, while a PROCESSING task opens
                    // the loading page instead.
                    if (task.taskStatus != CreationStatus.PROCESSING) {
                        putBoolean("extra_keep_original_creation_id", true)

                        //保持实际的错误信息
                        taskIds
                            .firstOrNull {
                                it.source == Source.EDIT_AI_PLAYGROUND && it.taskType == TaskType.EDITOR_PRO_AIGC_T2V.typeName
                            }
                            ?.let {
                                val errorCode = it.errorCode
                                val failReasonMsg = it.failReasonMsg
                                if (errorCode != null) {
                                    putInt(
                                        "extra_ai_playground_error_code",
                                        errorCode
                                    )
                                }
                                if (failReasonMsg != null) {
                                    putStringExtra(
                                        "extra_ai_playground_error_msg",
                                        failReasonMsg
                                    )
                                }
                            }

                    } else {
                        putBoolean("extra_open_ai_playground_loading_page", true)
                    }

                }
                // The bundle built above is handed to the AIPlaygroundBaseScene.
                openCreativeScene(
                    context,
                    bundle,
                    "AIPlaygroundBaseScene",
                )
            }

            CreationStatus.COMPLETE -> {
                // Finishing a completed task uses the task list, the first media item and the
                // draft, and it runs on IO before the skip callback.
                withContext(Dispatchers.IO) {
                    completeAiPlaygroundSuccessCase(taskIds, aigcMediaModel, currentDraft)
                }
                onSkip()
            }

            else -> {
                // Statuses not handled above do nothing beyond skipping.
                onSkip()
            }
        }

    }

    /**
     * 根据任务状态打开 I2V 草稿对应的页面。
     */
    suspend fun openI2vDraft(
        context: Context,
        params: AiPlaygroundParams,
        task: AsyncTaskInfo,
        onSkip: () -> Unit,
        onFailure: () -> Unit,
    ) {
        when (task.taskStatus) {
            CreationStatus.NONE -> {
                onSkip()
                return
            }

            CreationStatus.PROCESSING,
            CreationStatus.FAILED -> {
                // Both the draft and the cover path are set inside the IO block and read after it
                // returns.
                var draft: AwemeDraft? = null
                var coverPath: String? = null
                val taskIds = withContext(Dispatchers.IO) {
                    draft = getAwemeDraft(
                        params.taskId,
                        params.aigcMediaResponse,
                        params.creationId,
                        task,
                    )
                    coverPath = getDraftCoverPath(params, task)

                    draft?.creativeModel?.editorProAIGCInfoModel?.asyncTaskIds
                }

                if (taskIds.isNullOrEmpty()) {
                    ErrorReporter.report(IllegalStateException("taskIds is empty for I2V Draft when tasks"))
                    onFailure()
                    return
                }

                val i2vDraft = draft
                // The draft must exist and must also be recognised by the draft service as an I2V
                // draft, otherwise it is reported as a failure.
                if (i2vDraft == null || !ServiceLocator.get().draftService().isI2vDraft(i2vDraft)) {
                    ErrorReporter.report(IllegalStateException("draft is null for I2V Draft when tasks"))
                    onFailure()
                    return
                }

                // The I2V workflow task is preferred, and otherwise the last task is used; last()
                // cannot throw because an empty list returned earlier.
                val i2vTaskInfo =
                    taskIds.firstOrNull { it.taskType == TaskType.AIGC_WORKFLOW_I2V.typeName }
                        ?: taskIds.last()
                // createdAt is treated as epoch milliseconds, and integer division truncates, so a
                // task created 10,999 ms ago gives 10 seconds.
                val elapsedSeconds =
                    (System.currentTimeMillis() - i2vTaskInfo.createdAt) / 1000

                val aigcOfflineModel = i2vDraft.creativeModel.aigcOfflineModel

                // As in the playground path, onFailure is called before the generation screen
                // opens.
                onFailure()
                AIGCGenerationDraftCompatActivity.openAigcGeneration(
                    context,
                    i2vTaskInfo.taskId,
                    i2vTaskInfo.status,
                    coverPath,
                    elapsedSeconds,
                    aigcOfflineModel.estimatedWaitingTime,
                    aigcOfflineModel.reqKey,
                    aigcOfflineModel.reqJson,
                    i2vDraft.buildCreativeInfo(),
                    aigcOfflineModel,
                )
            }

            CreationStatus.COMPLETE -> {
                val i2vDraft = withContext(Dispatchers.IO) {
                    getAwemeDraft(
                        params.taskId,
                        params.aigcMediaResponse,
                        params.creationId,
                        task,
                    )
                }
                // A null draft gives a null model here, which still lets the result be finished.
                val aigcOfflineModel = i2vDraft?.creativeModel?.aigcOfflineModel

                // 带倒计时特效且倒计时视频已存在时不再结束任务
                if (aigcOfflineModel == null || !aigcOfflineModel.isAttachCountdownEffect || !aigcOfflineModel.isCountDownVideoPresent) {
                    // The result is finished unless the draft has a countdown effect and its
                    // countdown video already exists.
                    withContext(Dispatchers.IO) {
                        finishI2VResult(params, task)
                    }
                }

                onSkip()
            }
        }
    }

    /**
     * 查询草稿并按任务状态更新草稿字段，需要时下载并替换贴纸。
     */
    suspend fun updateSticker(
        context: Context?,
        task: AsyncTaskInfo,
        index: Int,
        params: AiPlaygroundParams,
        stickerInfo: StickerInfo,
        stickerText: String?,
        isCommunityPage: Boolean,
        weStarModel: RFCDraftModel?,
    ): DraftResult? {
        Logger.error("$TAG: updateSticker -> creationId = ${task.creationId}")
        // Unlike the open methods, a null draft here returns null and is reported as a query miss
        // rather than calling a failure callback.
        var draft = withContext(Dispatchers.IO) {
            getAwemeDraft(
                params.taskId,
                params.aigcMediaResponse,
                params.creationId,
                task,
            )
        }

        if (draft == null) {
            Logger.error(
                "updateSticker -> draft is null",
            )
            ErrorReporter.reportQueryNull("queryNull -> updateSticker")
            return null
        }

        val requestId = task.creationId
        draft.creativeModel.asyncSource = task.taskSource.getSource()
        // The stored status is the enum ordinal, so reordering CreationStatus changes the values
        // saved in drafts.
        draft.creativeModel.asyncStatus = task.taskStatus.ordinal
        // The WWA model is replaced only when a model is passed, otherwise the draft's existing
        // one stays.
        if (weStarModel != null) {
            draft.creativeModel.initialModel.wwaModel = WWAModel(
                false,
                weStarModel.campaignID,
                weStarModel.sourcePlatformChannel,
                weStarModel.backURL,
                true,
                false,
                null,
            )
        }
        if (task.taskStatus == CreationStatus.COMPLETE) {
            val asyncTaskManager = AsyncTaskManagerHolder.get()
            // Completion is reported only when a task manager exists and has a current task.
            if (asyncTaskManager != null && asyncTaskManager.getCurrentTask() != null) {
                AsyncTaskReporter.reportCompleted(requestId, isFromSaveScene = true)
            }
        } else if (task.taskStatus == CreationStatus.FAILED) {
            // Only FAILED marks the draft as failed, and other statuses leave the flag unchanged.
            draft.creativeModel.isAsyncTaskFailed = true
        }

        if (draft.creativeModel.aiLivePhotoModel.isAiLivePhoto()) {
            AiLivePhotoHelper.setDraftStatus(draft.creativeModel.aiLivePhotoModel, task.taskStatus)
        }

        // 从 aiplayground 进入但还没有 nle 编辑数据的草稿
        if (draft.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.fromAiPlayground &&
            draft.creativeModel.nleInfoModel.nleDataPath.isEmpty()
        ) {
            // These flags are set only for playground drafts that have no NLE data path yet.
            draft.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.run {
                autoSelectAiCreateVideoClip =
                    !AiPlaygroundGuideHelper.isEnterEditPage()
                // The guide shows only when a clip is auto-selected and the guide flag has not
                // been shown.
                showEditVideoClipGuide =
                    autoSelectAiCreateVideoClip &&
                            !ExperimentHelper.isFlagShown(
                                "AI_PLAYGROUND_GUIDE_SHOW"
                            )
                needAddRecommendMusic = true
                // isEditorPro ends up with the same value as autoSelectAiCreateVideoClip.
                isEditorPro = !AiPlaygroundGuideHelper.isEnterEditPage()
            }
        }
        DraftTracker.track(
            draft,
            "click_draft",
        )
        // Community-page drafts become subscribe-only, and their source type is set at the same
        // time.
        if (isCommunityPage) {
            draft.creativeModel.privacySettingModel.isSubscribeOnly = true
            draft.sourceType = 4
        }
        if (!stickerText.isNullOrEmpty()) {
            // Sticker text with no context, no activity, or a null result from the TCM service
            // returns a result with no draft and only the validity flag set.
            if (context == null) {
                return DraftResult(
                    null,
                    false,
                    false,
                    true,
                )
            }

            val activity = findActivity(context)
            if (activity == null) {
                return DraftResult(
                    null,
                    false,
                    false,
                    true,
                )
            }

            val applyTcmStickers =
                ServiceManager.get().getService(ICommerceToolsTcmService::class.java)
                    .applyTcmStickers(activity, draft, stickerText)

            if (applyTcmStickers == null) {
                return DraftResult(
                    null,
                    false,
                    false,
                    true,
                )
            } else {
                // The draft returned by the TCM service replaces the loaded one, so all later
                // steps work on it.
                draft = applyTcmStickers
            }
        }
        // The index is stored even when stickers are not processed later.
        draft.stickerIndex = index
        // Drafts that do not ask for info-sticker updates return unprocessed and are marked
        // invalid.
        if (!draft.shootInfo.isUpdateInfoStickers) {
            return DraftResult(
                draft,
                false,
                false,
                false,
            )
        }

        // An empty or null sticker list returns a valid draft that needs no sticker processing.
        val stickerList = StickerListHelper.collectStickers(draft)
        if (stickerList.isNullOrEmpty()) {
            return DraftResult(
                draft,
                false,
                false,
                true,
            )
        }

        val downloadComplete =
            withContext(Dispatchers.IO) {
                // The list must be set before the download, which replaces stickers and yields the
                // completion flag.
                stickerInfo.setStickList(stickerList)
                stickerInfo.downloadStickersAndReplaceAsync()
            }

        // 草稿合法
        return DraftResult(
            draft = draft,
            needProcessSticker = true,
            downloadStickerComplete = downloadComplete,
            validDraft = true,
        )
    }
}
