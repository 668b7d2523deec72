/*
 * Builds analytics parameter maps for the AI live photo feature and sends them as named events
 * through TeaTracker.sendEvent. The maps are layered: buildBaseParams writes the creation, shoot,
 * story and prompt fields that most events share. buildEditPageParams and buildGeneratePageParams
 * extend that base, and each report function adds its own keys before sending params.map. The
 * object holds no state of its own; every value is read from the passed VideoPublishEditModel and
 * its aiLivePhotoModel.mobParam. reportGenerateFinish also writes mobParam.generateDuration back
 * into that model.
 */
package app.ui

import X._0zQT
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.isStoryOnlyEntry

object AiLivePhotoEventReporter {

    /**
     * Always writes the creation, shoot, status and retry flags, and uses the three Boolean flags
     * to add optional groups. With needPromptInfo false, getPromptPair is not called and no
     * prompt_type or prompt_text key is written.
     */
    fun buildGenerateParams(
        model: VideoPublishEditModel,
        itemCount: Int,
        needOriginCount: Boolean,
        needPromptInfo: Boolean,
        needFollowPrompt: Boolean,
        paramsInit: (EventParams7) -> Unit,
    ): EventParams7 {
        val aiLive = model.aiLivePhotoModel
        val mobParam = aiLive.mobParam
        // The empty-string pair only fills the destructuring; it is never written, because the
        // prompt keys below sit behind the same needPromptInfo check.
        val (promptText, promptType) =
            if (needPromptInfo) AiLivePhotoHelper.getPromptPair(aiLive) else "" to ""

        val params = EventParams7().apply {
            putString("creation_id", model.creationId)
            putString("shoot_way", model.mShootWay)
            putString("shoot_enter_method", model.shootEnterMethod)
            putString("enter_from", "video_edit_page")
            // putInt takes the value first and the key second, the reverse of putString;
            // putIntervalMs below follows the putInt order.
            putInt(itemCount, "process_cnt")
            putInt(if (mobParam.isRegeneratePrompt) 1 else 0, "is_edit_prompt_regenerate")
            putInt(aiLive.status.toStatusCode(), "ai_livephoto_status")
            putInt(if (mobParam.isFailTryAgain) 1 else 0, "is_fail_try_again")
            putInt(aiLive.mobParam.generateSidebarType, "is_sidebar_entrance")
            putInt(if (aiLive.isFailureRecall) 1 else 0, "is_fail_regenerate")
            if (needOriginCount) {
                putString("content_source", getContentSourceType(model))
            }
            if (needPromptInfo) {
                putString("prompt_type", promptType)
                putString("prompt_text", promptText)
            }
            // lastFailReason is nullable, and a null leaves last_fail_reason out of the map
            // instead of writing a default.
            mobParam.lastFailReason?.let { putInt(it, "last_fail_reason") }
            // A nullable Boolean gives three outcomes: true writes 1, false writes 0, and null
            // writes no key.
            mobParam.aiAliveChangePhoto?.let { changed ->
                putInt(if (changed) 1 else 0, "ai_alive_change_photo")
            }
            if (needFollowPrompt) {
                AiLivePhotoHelper.getPromptTypeForMob(aiLive.currentPrompt(), aiLive)
                    ?.let { putString("follow_prompt_type", it) }
            }
        }
        // The callback runs only after all defaults are in place, so the caller can add keys or
        // write again over any key set above.
        paramsInit(params)
        return params
    }

    /**
     * Acts only when lastFailProgressModel is non-null, and reports that progress model's status
     * and prompt rather than the current ones. If its prompt is null, only ai_livephoto_status is
     * written.
     */
    fun setDraftStatus(aiLivePhotoModel: AILivePhotoModel, params: EventParams7) {
        aiLivePhotoModel.lastFailProgressModel?.apply {
            params.putInt(status.toStatusCode(), "ai_livephoto_status")
            prompt?.let {
                params.putString("prompt_text", it.promptForAlgorithm)
                params.putString("prompt_type", it.mobPromptType())
                params.putInt(if (it.isPreInputPrompt) 1 else 0, "is_preinput_prompt")
            }
        }
    }

    /**
     * Maps the four listed states to 1 through 4, and every other UsageStatus to 0; for example,
     * FAIL gives 3 and SUCCESS_CANCEL gives 4.
     */
    fun UsageStatus.toStatusCode(): Int =
        when (this) {
            UsageStatus.LOADING -> 1
            UsageStatus.SUCCESS_APPLY -> 2
            UsageStatus.FAIL -> 3
            UsageStatus.SUCCESS_CANCEL -> 4
            else -> 0
        }

    /**
     * Adds edit-page context to the base map. Media and original counts come back as pairs with
     * the video count first and the image count second.
     */
    fun buildEditPageParams(model: VideoPublishEditModel): EventParams7 {
        val (videoCnt, imageCnt) = getMediaCounts(model)
        val (originVideoCnt, originImageCnt) = getOriginCounts(model)
        return buildBaseParams(model).apply {
            putString("enter_from", "video_edit_page")
            putString("shoot_tab_name", getShootModeName(model))
            putString("content_source", getContentSourceType(model))
            putString("content_type", getContentTypeStr(model))
            putInt(videoCnt, "video_cnt")
            putInt(imageCnt, "pic_cnt")
            putInt(originVideoCnt, "original_video_cnt")
            putInt(originImageCnt, "original_pic_cnt")
            putInt(if (model.creativeModel.draftInfoModel.isDraft) 1 else 0, "is_draft")
            putString("shoot_enter_method", model.shootEnterMethod)
        }
    }

    /**
     * Builds the same kind of generate-page map but does not send it. It converts params.map with
     * EventMapUtils.convert, serializes it with GsonUtils.toJson, and returns the JSON string to
     * the caller.
     */
    fun buildPromptParamsJson(
        model: VideoPublishEditModel,
        promptModel: PromptModel,
    ): String {
        val aiLive = model.aiLivePhotoModel
        val params = buildGeneratePageParams(model).apply {
            putString("content_source", getContentSourceType(model))
            putInt(if (promptModel.isLoraPrompt()) 1 else 0, "is_lora")
            putString("prompt_text", promptModel.promptForAlgorithm)
            putString("prompt_type", promptModel.mobPromptType())
            putInt(if (promptModel.isPreInputPrompt) 1 else 0, "is_preinput_prompt")
            putInt(if (model.aiLivePhotoModel.isFailureRecall) 1 else 0, "is_fail_regenerate")
            putInt(if (model.aiLivePhotoModel.mobParam.isFailTryAgain) 1 else 0, "is_fail_try_again")
            ServiceLocator.getInstance().applicationService
            putString(
                "device_id",
                AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getServerDeviceId(),
            )
            putInt(if (model.isStoryOnlyEntry()) 1 else 0, "is_story")
            putString("app_id", AppContextHolder.appId.toString())
            putString("os", "android")
            putString("business_type", "ai_livephoto")
            // process_cnt is only written while the feature gate is on; it then holds quotaRemain
            // from the cached quota for the EDIT_AI_LIVE_PHOTO source, and otherwise the key is
            // absent.
            if (AiLiveFeatureGate.isEnabled()) {
                val quota = AigcQuotaHelper.getCacheQuota(Source.EDIT_AI_LIVE_PHOTO.source, false)
                putInt(quota.quotaRemain, "process_cnt")
            }
            // The follow type here is worked out from the promptModel argument. It is put after
            // the value buildGeneratePageParams derived from the current prompt.
            AiLivePhotoHelper.getPromptTypeForMob(promptModel, aiLive)
                ?.let { putString("follow_prompt_type", it) }
        }
        return GsonUtils.toJson(EventMapUtils.convert(params.map))
    }

    /**
     * Adds the prompt-regenerate flag to the base map and writes follow_prompt_type again from the
     * current prompt.
     */
    fun buildGeneratePageParams(model: VideoPublishEditModel): EventParams7 {
        val mobParam = model.aiLivePhotoModel.mobParam
        return buildBaseParams(model).apply {
            putInt(if (mobParam.isRegeneratePrompt) 1 else 0, "is_edit_prompt_regenerate")
            AiLivePhotoHelper.getPromptTypeForMob(model.aiLivePhotoModel.currentPrompt(), model.aiLivePhotoModel)
                ?.let { putString("follow_prompt_type", it) }
        }
    }

    /**
     * Writes the shared fields; prompt_type and follow_prompt_type come from currentPrompt().
     * Callers often put prompt_type again with a more specific value after this returns.
     */
    fun buildBaseParams(model: VideoPublishEditModel): EventParams7 {
        val aiLivePhotoModel = model.aiLivePhotoModel
        return EventParams7().apply {
            putString("creation_id", model.creationId)
            putString("shoot_way", model.mShootWay)
            putString("shoot_enter_method", model.shootEnterMethod)
            putInt(if (model.isStoryOnlyEntry()) 1 else 0, "is_story")
            putString("prompt_type", aiLivePhotoModel.currentPrompt().mobPromptType())
            putInt(model.aiLivePhotoModel.mobParam.generateSidebarType, "is_sidebar_entrance")
            AiLivePhotoHelper.getPromptTypeForMob(model.aiLivePhotoModel.currentPrompt(), model.aiLivePhotoModel)
                ?.let { putString("follow_prompt_type", it) }
            // origin_ai_alive_prompt is only written when the consumption model has
            // originAIAliveInfo and its modelPrompt is non-null.
            aiLivePhotoModel
                .consumptionModel
                .originAIAliveInfo
                ?.modelPrompt
                ?.let {
                    putString("origin_ai_alive_prompt", it)
                }
            aiLivePhotoModel
                .mobParam
                .aiAliveChangePhoto
                ?.let { changed ->
                    putInt(if (changed) 1 else 0, "ai_alive_change_photo")
                }
        }
    }

    /**
     * Sends the entrance click with the current status code, and with the remaining cached quota
     * when the feature gate is on.
     */
    fun reportClickEntrance(model: VideoPublishEditModel) {
        val params = buildEditPageParams(model).apply {
            putInt(model.aiLivePhotoModel.status.toStatusCode(), "ai_livephoto_status")
            if (AiLiveFeatureGate.isEnabled()) {
                val quota = AigcQuotaHelper.getCacheQuota(Source.EDIT_AI_LIVE_PHOTO.source, false)
                putInt(quota.quotaRemain, "process_cnt")
            }
        }
        TeaTracker.sendEvent("click_ai_livephoto_entrance", params.map)
    }

    /**
     * Sends the same edit-page map and status as the click event, but never adds the quota count.
     */
    fun reportEntranceShow(model: VideoPublishEditModel) {
        val params =
            buildEditPageParams(model).apply {
                putInt(model.aiLivePhotoModel.status.toStatusCode(), "ai_livephoto_status")
            }
        TeaTracker.sendEvent("ai_livephoto_entrance_show", params.map)
    }

    /**
     * generate_waiting_duration is only added when lastGenerateTime is positive. For example,
     * lastGenerateTime 10_000 and a current time of 13_500 give 3_500 ms.
     */
    fun reportExitEditReminder(
        model: VideoPublishEditModel,
        actionType: String,
    ) {
        val mobParam = model.aiLivePhotoModel.mobParam
        val params = buildBaseParams(model).apply {
            putString("action_type", actionType)
            putInt(if (mobParam.isRegeneratePrompt) 1 else 0, "is_edit_prompt_regenerate")
            if (mobParam.lastGenerateTime > 0) {
                putIntervalMs(
                    System.currentTimeMillis() - mobParam.lastGenerateTime,
                    "generate_waiting_duration",
                )
            }
        }
        TeaTracker.sendEvent("ai_livephoto_exit_edit_reminder", params.map)
    }

    /**
     * reportEditParams fills its fields first; the prompt keys below come from the promptModel
     * argument and are put after it.
     */
    fun reportGenerate(model: VideoPublishEditModel, promptModel: PromptModel) {
        val aiLivePhotoModel = model.aiLivePhotoModel
        val mobParam = aiLivePhotoModel.mobParam
        val params = buildEditPageParams(model).apply {
            AiLivePhotoReporter.reportEditParams(this, aiLivePhotoModel, false, false, null)
            putString("prompt_type", promptModel.mobPromptType())
            putString("prompt_text", promptModel.promptForAlgorithm)
            putInt(if (promptModel.isPreInputPrompt) 1 else 0, "is_preinput_prompt")
            putInt(if (promptModel.isLoraPrompt()) 1 else 0, "is_lora")
            putInt(if (mobParam.isRegeneratePrompt) 1 else 0, "is_edit_prompt_regenerate")
            putInt(if (aiLivePhotoModel.isFailureRecall) 1 else 0, "is_fail_regenerate")
            putInt(if (mobParam.isFailTryAgain) 1 else 0, "is_fail_try_again")
            AiLivePhotoHelper.getPromptTypeForMob(promptModel, aiLivePhotoModel)
                ?.let { putString("follow_prompt_type", it) }
        }
        TeaTracker.sendEvent("ai_livephoto_generate", params.map)
    }

    /**
     * actionType is an Int here, while the other reporters take a String for action_type.
     */
    fun reportGeneratingFailClick(
        actionType: Int,
        model: VideoPublishEditModel,
        failType: String,
    ) {
        val aiLivePhotoModel = model.aiLivePhotoModel
        val params = buildBaseParams(model).apply {
            putString("prompt_type", aiLivePhotoModel.currentPrompt().mobPromptType())
            putString("fail_type", failType)
            putInt(actionType, "action_type")
            // setDraftStatus only runs when isSuccessful() is true; it then adds the values of the
            // last failed progress, if there is one.
            if (aiLivePhotoModel.isSuccessful()) {
                setDraftStatus(aiLivePhotoModel, this)
            }
        }
        TeaTracker.sendEvent("ai_livephoto_generating_fail_click", params.map)
    }

    fun reportGeneratingFailShow(
        model: VideoPublishEditModel,
        failType: String,
    ) {
        val aiLivePhotoModel = model.aiLivePhotoModel
        val params = buildBaseParams(model).apply {
            putString("prompt_type", aiLivePhotoModel.currentPrompt().mobPromptType())
            putString("fail_type", failType)
            if (aiLivePhotoModel.isSuccessful()) {
                setDraftStatus(aiLivePhotoModel, this)
            }
        }
        TeaTracker.sendEvent("ai_livephoto_generating_fail_show", params.map)
    }

    /**
     * Skips sending while the current task still waits for post-processing. Otherwise it sends the
     * finish event, recording the generation time into mobParam.generateDuration as a side effect.
     */
    fun reportGenerateFinish(
        model: VideoPublishEditModel,
        isManualFinish: Boolean = false,
        displayFailStatus: Boolean = false,
    ) {
        val aiLivePhotoModel = model.aiLivePhotoModel
        val waitingForPostProcess = aiLivePhotoModel.mobParam.waitingForPostProcess
        // Skip while the current task is still waiting for post-processing.
        if (waitingForPostProcess != null) {
            val taskId = aiLivePhotoModel.currentProgress().taskId
            // All three must hold for the early return. With waitingForPostProcess ("t1", true)
            // and current taskId "t1", nothing is sent; ("t1", false), a different id or a null
            // taskId lets the event through.
            if (taskId != null &&
                waitingForPostProcess.first == taskId &&
                waitingForPostProcess.second
            ) {
                return
            }
        }
        val mobParam = aiLivePhotoModel.mobParam
        val params = buildEditPageParams(model).apply {
            AiLivePhotoReporter.reportEditParams(this, aiLivePhotoModel, true, true, null)
            putInt(if (mobParam.isRegeneratePrompt) 1 else 0, "is_edit_prompt_regenerate")
            putInt(if (aiLivePhotoModel.isFailureRecall) 1 else 0, "is_fail_regenerate")
            putInt(if (mobParam.isFailTryAgain) 1 else 0, "is_fail_try_again")
            putInt(if (isManualFinish) 1 else 0, "is_manual_finish")
            if (mobParam.lastGenerateTime > 0) {
                // Stores the elapsed time on mobParam before writing it, so each call that gets
                // past the check replaces generateDuration with the newer elapsed value.
                mobParam.generateDuration = System.currentTimeMillis() - mobParam.lastGenerateTime
                putIntervalMs(mobParam.generateDuration, "generate_duration")
            }
            // The last-failure fields are only added when the caller asks with displayFailStatus
            // and the model also reports success.
            if (displayFailStatus && aiLivePhotoModel.isSuccessful()) {
                setDraftStatus(aiLivePhotoModel, this)
            }
        }
        TeaTracker.sendEvent("ai_livephoto_generate_finish_show", params.map)
    }

    /**
     * Picks the richest source it has: the edit model first, then shortVideoContext, then the
     * loose shootWay and shootEnterMethod strings. Any of these strings may be null when passed to
     * putString.
     */
    fun reportGuidePopup(
        model: VideoPublishEditModel?,
        shortVideoContext: ShortVideoContext?,
        actionType: String,
        enterFrom: String?,
        shootWay: String?,
        shootEnterMethod: String?,
    ) {
        val params =
            when {
                model != null -> buildBaseParams(model)
                // Without an edit model, the follow type comes from the consumption model's
                // getFollowPromptTypeSafelyBeforeEdit. The origin prompt is passed even when it is
                // null.
                shortVideoContext != null -> EventParams7().apply {
                    putString("creation_id", shortVideoContext.creationId)
                    putString("shoot_way", shortVideoContext.shootWay)
                    putString("shoot_enter_method", shortVideoContext.enterMethod)
                    putString(
                        "follow_prompt_type",
                        shortVideoContext.creativeModel.aiLivePhotoModel.consumptionModel.getFollowPromptTypeSafelyBeforeEdit(),
                    )
                    putString(
                        "origin_ai_alive_prompt",
                        shortVideoContext
                            .creativeModel
                            .aiLivePhotoModel
                            .consumptionModel
                            .originAIAliveInfo
                            ?.modelPrompt,
                    )
                }

                else -> EventParams7().apply {
                    putString("shoot_way", shootWay)
                    putString("shoot_enter_method", shootEnterMethod)
                }
            }
        // These two keys are put after the when, so every branch gets them.
        params.putString("enter_from", enterFrom)
        params.putString("action_type", actionType)
        TeaTracker.sendEvent("ai_livephoto_guide_popup", params.map)
    }

    /**
     * The prompt text and type come from getPromptPair. ai_livephoto_recall_way is only added when
     * recallWay() passes StringChecks.isNotEmpty.
     */
    fun reportPromptOverLimit(
        model: VideoPublishEditModel,
        actionType: String,
    ) {
        val aiLivePhotoModel = model.aiLivePhotoModel
        val mobParam = aiLivePhotoModel.mobParam
        val (promptText, promptType) = AiLivePhotoHelper.getPromptPair(aiLivePhotoModel)
        val params = buildBaseParams(model).apply {
            putString("action_type", actionType)
            // buildBaseParams already wrote is_story from the same isStoryOnlyEntry() call, so
            // this put repeats that value.
            putInt(if (model.isStoryOnlyEntry()) 1 else 0, "is_story")
            putString("prompt_text", promptText)
            putString("prompt_type", promptType)
            putInt(if (mobParam.isRegeneratePrompt) 1 else 0, "is_edit_prompt_regenerate")
            val recallWay = aiLivePhotoModel.recallWay()
            if (StringChecks.isNotEmpty(recallWay)) {
                putString("ai_livephoto_recall_way", recallWay)
            }
        }
        TeaTracker.sendEvent("ai_alive_prompt_over_limit", params.map)
    }

    /**
     * Builds the same fields as reportExitEditReminder, including the waiting duration guarded by
     * a positive lastGenerateTime, under a different event name.
     */
    fun reportPublishReminder(
        model: VideoPublishEditModel,
        actionType: String,
    ) {
        val mobParam = model.aiLivePhotoModel.mobParam
        val params = buildBaseParams(model).apply {
            putString("action_type", actionType)
            putInt(if (mobParam.isRegeneratePrompt) 1 else 0, "is_edit_prompt_regenerate")
            if (mobParam.lastGenerateTime > 0) {
                putIntervalMs(
                    System.currentTimeMillis() - mobParam.lastGenerateTime,
                    "generate_waiting_duration",
                )
            }
        }
        TeaTracker.sendEvent("ai_livephoto_publish_reminder", params.map)
    }

    /**
     * duration is the current time minus mobParam.lastShowTime, with no check on lastShowTime.
     * is_ai_writing is only written when isFinish is true.
     */
    fun reportGeneratePageLeave(
        model: VideoPublishEditModel,
        isFinish: Boolean,
        isAiWriting: Boolean,
    ) {
        val mobParam = model.aiLivePhotoModel.mobParam
        val params = buildGeneratePageParams(model).apply {
            putString("action_type", mobParam.leaveActionType)
            putIntervalMs(System.currentTimeMillis() - mobParam.lastShowTime, "duration")
            putInt(if (mobParam.hasInputPrompt) 1 else 0, "has_input_prompt")
            putInt(if (mobParam.hasPresetPrompt) 1 else 0, "has_preset_prompt")
            putInt(if (mobParam.hasGeneratePrompt) 1 else 0, "has_generate_prompt")
            if (isFinish) {
                putInt(if (isAiWriting) 1 else 0, "is_ai_writing")
            }
        }
        TeaTracker.sendEvent("ai_livephoto_generate_page_leave", params.map)
    }

    /**
     * Reports one clicked prompt with its list position, the time since lastShowTime, and whether
     * a start-generate return had happened.
     */
    fun reportPromptClick(
        model: VideoPublishEditModel,
        position: Int,
        promptModel: PromptModel,
    ) {
        val mobParam = model.aiLivePhotoModel.mobParam
        val params = buildGeneratePageParams(model).apply {
            putInt(position, "position")
            putString("prompt_text", promptModel.promptForAlgorithm)
            putString("prompt_type", promptModel.mobPromptType())
            putInt(if (promptModel.isLoraPrompt()) 1 else 0, "is_lora")
            putIntervalMs(System.currentTimeMillis() - mobParam.lastShowTime, "duration")
            putInt(if (mobParam.hasGeneratePromptReturn) 1 else 0, "has_start_generate_return")
        }
        TeaTracker.sendEvent("ai_livephoto_prompt_click", params.map)
    }

    /**
     * Each prompt's mobPromptType() goes through _0zQT.LJJJJ, and the result is joined with commas
     * into one string for prompt_type_list.
     */
    fun reportPromptReturn(
        model: VideoPublishEditModel,
        prompt: List<PromptModel>,
        fromCache: Boolean,
    ) {
        val mobParam = model.aiLivePhotoModel.mobParam
        val promptType = _0zQT.LJJJJ(prompt.map { it.mobPromptType() }).joinToString(",")

        val params = buildGeneratePageParams(model).apply {
            putString("prompt_type_list", promptType)
            // A lastShowTime of 0 or less reports -1. For example, lastShowTime 0 gives -1, while
            // lastShowTime 5_000 and a current time of 7_000 give 2_000.
            putIntervalMs(
                if (mobParam.lastShowTime <= 0L) -1L else System.currentTimeMillis() - mobParam.lastShowTime,
                "duration",
            )
            putInt(if (mobParam.hasInputPrompt) 1 else 0, "has_input_prompt")
            putInt(if (mobParam.hasPresetPrompt) 1 else 0, "has_preset_prompt")
            putInt(if (mobParam.hasGeneratePrompt) 1 else 0, "has_generate_prompt")
            putInt(if (mobParam.hasStartGenerate) 1 else 0, "has_start_generate")
            putInt(if (mobParam.isPromptPageShowing) 1 else 0, "is_generate_page_open")
            putInt(if (fromCache) 1 else 0, "is_from_cache")
        }
        TeaTracker.sendEvent("ai_livephoto_prompt_return", params.map)
    }

    /**
     * The duration is measured before the map is built; like reportPromptClick it measures from
     * lastShowTime but adds no return flag.
     */
    fun reportPromptShow(
        model: VideoPublishEditModel,
        position: Int,
        promptModel: PromptModel,
    ) {
        val duration = System.currentTimeMillis() - model.aiLivePhotoModel.mobParam.lastShowTime
        val params = buildGeneratePageParams(model).apply {
            putInt(position, "position")
            putString("prompt_text", promptModel.promptForAlgorithm)
            putString("prompt_type", promptModel.mobPromptType())
            putInt(if (promptModel.isLoraPrompt()) 1 else 0, "is_lora")
            putIntervalMs(duration, "duration")
        }
        TeaTracker.sendEvent("ai_livephoto_prompt_show", params.map)
    }
}
