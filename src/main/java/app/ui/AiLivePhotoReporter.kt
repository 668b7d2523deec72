/*
 * Builds analytics parameters describing AI live photo state, writing each value with putInt,
 * putString or putNumber under a fixed key. After all keys are written, the optional reportMob
 * callback runs. Draft reporting reads mobDraftStatus, which setDraftStatus fills from the task
 * status. getDraftSaveType turns the draft-save scene into a numeric type and also stores it on
 * mobParam.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object AiLivePhotoReporter {

    fun reportEditParams(
        params: EventParams7,
        model: AILivePhotoModel,
        hasGeneratePrompt: Boolean,
        hasTaskId: Boolean,
        reportMob: (() -> Unit)?,
    ): Unit = with(params) {
        // The status enum is reported as the number that getStatusValue returns, not as its name.
        putInt(AiLivePhotoEventReporter.getStatusValue(model.status), "ai_livephoto_status")
        val recallWay = model.recallWay
        // The recall way is added only when it is non-empty, so the key is missing otherwise.
        if (isNotEmpty(recallWay)) {
            putString("ai_livephoto_recall_way", recallWay)
        }
        val promptModel = model.promptModel
        val isLoraPrompt = LoraPromptChecker.isLoraPrompt(promptModel)
        putInt(if (isLoraPrompt) 1 else 0, "is_lora")

        // getPromptPair returns the prompt text as first and the prompt type as second.
        if (hasGeneratePrompt) {
            val promptPair = AiLivePhotoHelper.getPromptPair(model)
            val promptText = promptPair.first
            val promptType = promptPair.second
            putString("prompt_text", promptText)
            putString("prompt_type", promptType)
            val promptTypeForMob = AiLivePhotoHelper.getPromptTypeForMob(
                promptModel = model.promptModel, livePhotoModel = model
            )
            // Nullable values are skipped rather than written as empty strings.
            if (promptTypeForMob != null) {
                putString("follow_prompt_type", promptTypeForMob)
            }
            model.consumptionModel.originAIAliveInfo?.modelPrompt?.let {
                putString("origin_ai_alive_prompt", it)
            }
        }
        val isPreInputPrompt = promptModel.isPreInputPrompt
        putInt(if (isPreInputPrompt) 1 else 0, "is_preinput_prompt")
        // Both task ids are added together and only when hasTaskId is true.
        if (hasTaskId) {
            putString("ai_livephoto_task_id", model.taskInfo.taskId)
            putString("ai_livephoto_server_task_id", model.taskInfo.serverTaskId)
        }
        putInt(model.mobParam.generateSidebarType, "ai_livephoto_is_sidebar_entrance")
        with(model.mobParam) {
            // Boolean flags are encoded as 1 or 0, and nullable flags are written only when they
            // are set.
            putInt(if (isRegeneratePrompt) 1 else 0, "ai_livephoto_is_edit_prompt_regenerate")
            putInt(if (isFailTryAgain) 1 else 0, "ai_livephoto_is_fail_try_again")
            lastFailReason?.let {
                putInt(it, "last_fail_reason")
            }
            aiAliveChangePhoto?.let {
                putInt(if (it) 1 else 0, "ai_alive_change_photo")
            }
        }
        // process_cnt is the remaining quota read from the cache for the edit AI live photo
        // source.
        if (FeatureSwitch.isEnabled) {
            putInt(
                AigcQuotaHelper.getCacheQuota(Source.EDIT_AI_LIVE_PHOTO.source, false).quotaRemain,
                "process_cnt"
            )
        }
        // The callback runs last, so it sees every parameter written above.
        reportMob?.invoke()
    }

    /** 上报草稿保存的状态 */
    fun reportDraftStatus(
        params: EventParams7,
        model: AILivePhotoModel,
        reportMob: (() -> Unit)?
    ) {
        // NOT_APPLY means setDraftStatus recorded nothing, so the live status is used instead; a
        // recorded FAIL takes priority over the current status.
        val status = if (model.mobDraftStatus == UsageStatus.NOT_APPLY) {
            model.status
        } else {
            model.mobDraftStatus
        }
        params.putInt(AiLivePhotoEventReporter.getStatusValue(status), "ai_livephoto_status")

        // 之前草稿的状态
        if (model.hasStatus()) {
            // The initial save type is written only when hasStatus is true.
            params.putNumber(
                model.initialDraftSaveType,
                "initial_ai_livephoto_save_type"
            )
        }
        reportMob?.invoke()
    }

    /** 显示草稿保存实际的类型 */
    fun getDraftSaveType(model: VideoPublishEditModel): Int {
        val saveDraftScene = model.creativeModel.draftInfoModel.saveDraftScene
        // For example, "ai_livephoto_publish_auto_save" gives 3, and any unlisted scene gives 5.
        val draftSaveType = when (saveDraftScene) {
            "clickPopupFromEdit",
            "clickSheetFromEdit" -> 0

            // 取消编辑时自动保存草稿
            "ai_livephoto_cancel_edit_auto_save" -> 1

            // 等待生成完成时手动保存
            "ai_livephoto_click_loading_sheet" -> 2

            // 发布时自动保存
            "ai_livephoto_publish_auto_save" -> 3

            "auto_save_from_continue_popup" -> 4
            else -> 5
        }
        // Side effect: every call overwrites closestSaveType with the latest type.
        model.aiLivePhotoModel.mobParam.closestSaveType =
            draftSaveType
        return draftSaveType
    }

    fun setDraftStatus(
        model: AILivePhotoModel,
        taskStatus: AigcTaskStatus
    ) {
        // Any other task status copies the current model.status, so mobDraftStatus never stays
        // stale.
        model.mobDraftStatus = when (taskStatus) {
            AigcTaskStatus.PROCESSING -> UsageStatus.LOADING // 生成中
            AigcTaskStatus.COMPLETE -> UsageStatus.SUCCESS_APPLY // 生成成功
            AigcTaskStatus.FAILED -> UsageStatus.FAIL // 生成失败
            else -> model.status
        }
    }
}
