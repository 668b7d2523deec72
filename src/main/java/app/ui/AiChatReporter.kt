/*
 * Builds and sends analytics events for an AI chat creation room: entering the room, sending a
 * prompt, generation actions, results and cancels, function selection, and popup clicks. Most
 * report methods start from a fresh EventParams, add shared room fields with addCommonParams and
 * generation-node fields with addNodeParams, then pass the map to EventLogger.trackEventAll. The
 * prompt send and generation result events are also sent to MonitorReporter when FeatureGate is
 * enabled. generateStartMillis is shared mutable state: when set, it overrides the caller's start
 * time for generation and cancel durations, and is cleared after each of those reports.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenModel
import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import com.ss.android.ugc.tools.chat.room.model.CreationChatRoomEnterParams
import com.ss.android.ugc.tools.data.AIChatTrackingConfig
import com.ss.android.ugc.tools.data.MediaPayload
import android.os.SystemClock
import java.util.UUID

object AiChatReporter {
    val reportedIds = ConcurrentHashSet<String>()

    /**
     * Start time of the current generation, read against ElapsedClock.currentTimeMillis(). When
     * non-null it takes priority over the startTSMs argument in reportGenerateCancel and
     * reportGenerateResult. Both reset it to null, so a later report falls back to its own start
     * argument.
     */
    var generateStartMillis: Long? = null

    /**
     * Goes through IRecordMobService.trackEnter instead of EventLogger. Null fields of params are
     * sent as empty strings, and vp_process_cnt is read from ChatRoomQuota at the moment of the
     * call.
     */
    fun reportCreationEnter(
        params: CreationChatRoomEnterParams,
        promptType: String? = null
    ) {
        // If no IRecordMobService implementation is returned, the enter event is dropped without
        // any error.
        val mobService = pluggableSpi(IRecordMobService::class.java) ?: return
        val enterArgs = ChatRoomEnterArgs(
            creationId = params.creationId.orEmpty(),
            shootWay = params.shootWay.orEmpty(),
            enterFrom = params.enterFrom.orEmpty()
        )
        val extra = mutableMapOf(
            "enter_method" to params.enterMethod.orEmpty(),
            "is_visual_poet" to "1",
            "vp_process_cnt" to ChatRoomQuota.currentQuota().toString()
        )
        // vp_prompt_type is added only when the caller passes it, so an enter without a prompt
        // sends no such key.
        if (promptType != null) {
            extra["vp_prompt_type"] = promptType
        }
        mobService.trackEnter(enterArgs, extra)
    }

    /**
     * Logs a prompt send attempt with its image count, its result, and its retry flag. The
     * optional preload and upload statuses are added only when non-null.
     */
    fun reportPromptSendStart(
        state: AiChatRoomState,
        promptType: String,
        picCount: Int,
        sendResult: String,
        isRetry: Boolean,
        preloadImageStatus: String?,
        uploadImageStatus: String?,
        clientTaskId: String? = null
    ) {
        val params = EventParams()
        addCommonParams(params, state)
        params.putString("vp_prompt_type", promptType)
        params.putString("pic_cnt", picCount.toString())
        params.putString("send_result", sendResult)
        params.putBoolean("is_retry", isRetry)
        if (preloadImageStatus != null) {
            params.putString("preload_image_status", preloadImageStatus)
        }
        if (uploadImageStatus != null) {
            params.putString("upload_image_status", uploadImageStatus)
        }
        EventLogger.trackEventAll("vp_prompt_send_start", params.params)

        // Failed sends produce only the analytics event; the monitor event is sent only for
        // success. Without a clientTaskId, a random UUID is used. The send-result report draws its
        // own UUID in that case, so the two monitor events then carry different task ids.
        if (FeatureGate.isEnabled() && sendResult == "success") {
            val taskId = clientTaskId ?: UUID.randomUUID().toString()
            MonitorReporter.report(
                taskId = taskId,
                eventName = "vp_prompt_send_start",
                level = LogLevel.INFO,
                extra = mapOf(
                    "client_task_id" to taskId,
                    "pic_cnt" to picCount.toString(),
                    "is_retry" to isRetry.toString(),
                    "time" to System.currentTimeMillis().toString()
                )
            )
        }
    }

    /**
     * The success flag is not written into the analytics params. It only chooses the monitor log
     * level. Each stage duration is optional and is written to both the analytics and monitor maps
     * only when non-null.
     */
    fun reportPromptSendResult(
        state: AiChatRoomState,
        promptType: String,
        picCount: Int,
        success: Boolean,
        failStage: String?,
        errorCode: String?,
        preloadImageStatus: String?,
        uploadImageStatus: String?,
        clientTaskId: String? = null,
        totalSendDuration: Long? = null,
        saveDbDuration: Long? = null,
        imageUploadDuration: Long? = null,
        sdkSendDuration: Long? = null,
        params2messageDuration: Long? = null
    ) {
        val params = EventParams()
        addCommonParams(params, state)
        params.putString("vp_prompt_type", promptType)
        params.putString("pic_cnt", picCount.toString())
        // error_code is put even when null, unlike the status and stage fields guarded below.
        params.putString("error_code", errorCode)
        if (preloadImageStatus != null) {
            params.putString("preload_image_status", preloadImageStatus)
        }
        if (uploadImageStatus != null) {
            params.putString("upload_image_status", uploadImageStatus)
        }
        if (failStage != null) {
            params.putString("fail_stage", failStage)
        }
        if (totalSendDuration != null) {
            // putLong takes the value first and the key second, the reverse of putString's
            // argument order.
            params.putLong(totalSendDuration, "total_send_duration")
        }
        if (saveDbDuration != null) {
            params.putLong(saveDbDuration, "save_db_duration")
        }
        if (imageUploadDuration != null) {
            params.putLong(imageUploadDuration, "image_upload_duration")
        }
        if (sdkSendDuration != null) {
            params.putLong(sdkSendDuration, "sdk_send_duration")
        }
        if (params2messageDuration != null) {
            params.putLong(params2messageDuration, "params2message_duration")
        }
        EventLogger.trackEventAll("vp_prompt_send_result", params.params)

        // Unlike the start event, this monitor report is sent on failure as well, at ERROR level
        // instead of INFO.
        if (FeatureGate.isEnabled()) {
            val taskId = clientTaskId ?: UUID.randomUUID().toString()
            MonitorReporter.report(
                taskId = taskId,
                eventName = "vp_prompt_send_result",
                level = if (success) LogLevel.INFO else LogLevel.ERROR,
                extra = buildMap {
                    put("client_task_id", taskId)
                    put("pic_cnt", picCount.toString())
                    put("time", System.currentTimeMillis().toString())
                    put("error_code", errorCode)
                    if (failStage != null) put("fail_stage", failStage)
                    if (totalSendDuration != null) put("total_send_duration", totalSendDuration.toString())
                    if (saveDbDuration != null) put("save_db_duration", saveDbDuration.toString())
                    if (imageUploadDuration != null) put("image_upload_duration", imageUploadDuration.toString())
                    if (sdkSendDuration != null) put("sdk_send_duration", sdkSendDuration.toString())
                    if (params2messageDuration != null) put("params2message_duration", params2messageDuration.toString())
                }
            )
        }
    }

    /**
     * Works from AIChatGenModel and a tracking config rather than AiChatRoomState, so
     * addCommonParams is not used. ai_function_type is fixed to "visual_poet". When either
     * argument is null, its fields are left out.
     */
    fun reportAuthPopupClick(
        state: AIChatGenModel?,
        config: AIChatTrackingConfig?,
        eventElement: String
    ) {
        val params = EventParams()
        params.putString("ai_function_type", "visual_poet")
        params.putString("event_element", eventElement)
        state?.chatRoomModel?.let { chatRoomModel ->
            params.putString("shoot_way", chatRoomModel.shootWay)
            params.putString("shoot_enter_method", chatRoomModel.enterMethod)
            params.putString("creation_id", chatRoomModel.creationId)
        }
        config?.let { trackingConfig ->
            trackingConfig.awemeType?.let { params.putString("aweme_type", it.toString()) }
            trackingConfig.sessionId?.let { params.putString("session_id", it) }
        }
        EventLogger.trackEventAll("ttcrt_ai_function_auth_popup_click", params.params)
    }

    // 对比输入中的封面与页面配置中的原始封面，得出封面的修改方式
    fun getCoverEditType(input: PromptInputState, state: AiChatRoomState): String {
        // Only the first attachment of either cover type is compared. The original cover is
        // likewise the first media of either cover kind in the page config.
        val cover = input.attachments.firstOrNull {
            it.type == InputAttachmentType.VIDEO_COVER || it.type == InputAttachmentType.IMAGE_COLLECTION
        }
        val originCover = state.aiChatPageConfig?.payload?.medias?.firstOrNull {
            it is MediaPayload.VideoCover || it is MediaPayload.ImageCollection
        }
        // With no cover in the input, the result is "" when the config had none either, or
        // "delete" when it had one.
        if (cover == null) {
            return if (originCover == null) "" else "delete"
        }
        // For an image collection, the original URL is the image at coverIndex of the configured
        // collection. If the original is a VideoCover or is missing, originUrl is null, so any
        // non-null cover URL gives "change_picture".
        if (cover.type == InputAttachmentType.IMAGE_COLLECTION) {
            val originUrl = (originCover as? MediaPayload.ImageCollection)?.let { collection ->
                collection.images?.let { images -> ListProtector.get(images, collection.coverIndex) }?.url
            }
            return if (cover.url != originUrl) "change_picture" else "default"
        }
        // Example: config VideoCover coverUrl "a", input VIDEO_COVER url "b" gives
        // "capture_frame"; the same URL "a" gives "default".
        val originUrl = (originCover as? MediaPayload.VideoCover)?.coverUrl
        return if (cover.url != originUrl) "capture_frame" else "default"
    }

    /**
     * Returns the count as a string for use as an event value. Example: a cover plus two other
     * attachments gives "2".
     */
    fun countNonCoverAttachments(attachments: List<InputAttachment>): String {
        return attachments.filter {
            it.type != InputAttachmentType.VIDEO_COVER && it.type != InputAttachmentType.IMAGE_COLLECTION
        }.size.toString()
    }

    /**
     * Records a user or bot action on a message. Only the preload and upload fields of the node
     * are added, not the task and model fields that addNodeParams writes.
     */
    fun reportGenerateAction(
        state: AiChatRoomState,
        isUserMessage: Boolean,
        actionType: String,
        node: AIChatGenNode?
    ) {
        val params = EventParams()
        addCommonParams(params, state)
        params.putString("action_type", actionType)
        params.putString("message_type", if (isUserMessage) "user" else "bot")

        if (node != null) {
            if (node.contextPreloadImageSource != null) {
                params.putString("preload_image_status", node.contextPreloadImageSource)
            }
            if (node.contextUserUploadImageCount != null) {
                params.putString("upload_image_status", node.contextUserUploadImageCount.toString())
            }
        }

        EventLogger.trackEventAll("vp_generate_action", params.params)
    }

    fun reportGenerateCancel(
        startTSMs: Long,
        node: AIChatGenNode?,
        state: AiChatRoomState,
        eventElement: String,
    ) {
        // Example: generateStartMillis 1000, startTSMs 400, clock 1500 gives 500; startTSMs is
        // used only when generateStartMillis is null.
        val duration = generateStartMillis?.let { startMs ->
            ElapsedClock.currentTimeMillis() - startMs
        } ?: (ElapsedClock.currentTimeMillis() - startTSMs)
        // Cleared so a later cancel or result report does not reuse this start time.
        generateStartMillis = null

        val params = EventParams()
        addCommonParams(params, state)
        addNodeParams(params, node)

        params.putLong(duration, "cancel_duration")
        // An empty eventElement is reported as "default".
        params.putString("event_element", eventElement.ifEmpty { "default" })

        EventLogger.trackEventAll("vp_generate_cancel", params.params)
    }

    /**
     * Logs which function the user picked and where from, with the room and node fields.
     */
    fun reportFunctionSelect(
        state: AiChatRoomState,
        function: String,
        enterFrom: String,
        node: AIChatGenNode?
    ) {
        val params = EventParams()
        addCommonParams(params, state)
        params.putString("function", function)
        params.putString("vp_enter_from", enterFrom)

        addNodeParams(params, node)

        EventLogger.trackEventAll("vp_generate_function_select", params.params)
    }

    fun reportGenerateResult(
        state: AiChatRoomState,
        node: AIChatGenNode?,
        startTSMs: Long?,
        messageId: String?,
        errorCode: String?,
        resultStatus: ResultStatus,
        isGenerateRetry: Boolean? = null,
        sendMessageStartTime: Long? = null
    ) {
        // Null when both generateStartMillis and startTSMs are null, in which case
        // generate_duration is omitted.
        val generateDuration = (generateStartMillis ?: startTSMs)?.let { startMs ->
            ElapsedClock.currentTimeMillis() - startMs
        }

        // Measured on SystemClock.uptimeMillis, a different clock from ElapsedClock, so
        // sendMessageStartTime must come from uptimeMillis. Example: start 2000, now 5000 gives a
        // total_duration of 3000.
        val totalDuration = sendMessageStartTime?.let {
            val now = SystemClock.uptimeMillis()
            now - it
        }

        // Reset even when startTSMs supplied the duration.
        generateStartMillis = null

        val params = EventParams()
        addCommonParams(params, state)
        addNodeParams(params, node)

        if (generateDuration != null) {
            params.putLong(generateDuration, "generate_duration")
        }
        if (totalDuration != null) {
            params.putLong(totalDuration, "total_duration")
        }

        // message_type depends only on whether errorCode is present ("text" with an error, "image"
        // without). resultStatus does not affect it and only sets the monitor log level.
        if (errorCode != null) {
            params.putString("fail_reason", errorCode)
            params.putString("message_type", "text")
        } else {
            params.putString("message_type", "image")
        }
        // A missing messageId is sent as "unknown" here but as "" in the monitor map.
        params.putString("message_id", messageId ?: "unknown")

        state.aiChatPageConfig?.tracking?.awemeId?.let {
            params.putString("group_id", it)
        }
        if (isGenerateRetry != null) {
            params.putString("is_generate_retry", if (isGenerateRetry) "1" else "0")
        }

        EventLogger.trackEventAll("vp_generate_result_show", params.params)

        // When node or one of its fields is null, toString() on the null value yields the text
        // "null", which then appears as the task id and in the node-derived extras.
        if (FeatureGate.isEnabled()) {
            MonitorReporter.report(
                taskId = node?.clientTaskId.toString(),
                eventName = "vp_generate_result_show",
                level = if (resultStatus == ResultStatus.FAILED) LogLevel.ERROR else LogLevel.INFO,
                extra = buildMap {
                    put("task_id", node?.taskId.toString())
                    put("client_task_id", node?.clientTaskId.toString())
                    put("task_type", node?.taskType.toString())
                    put("message_id", messageId ?: "")
                    put("pic_cnt", node?.contextOriginImageCount.toString())
                    put("time", System.currentTimeMillis().toString())
                    if (generateDuration != null) put("generate_duration", generateDuration.toString())
                    if (totalDuration != null) put("total_duration", totalDuration.toString())
                    if (errorCode != null) {
                        put("fail_reason", errorCode)
                        put("message_type", "text")
                    } else {
                        put("message_type", "image")
                    }
                    if (node != null) {
                        node.perfInfo?.serverDurationS?.let { put("server_generate_duration", it) }
                        node.perfInfo?.serverIntentionDurationS?.let { put("intention_duration", it) }
                        node.perfInfo?.serverGenerateDurationS?.let { put("model_generate_duration", it) }
                        node.perfInfo?.inputModerationDuration?.let { put("input_moderation_duration", it) }
                        node.perfInfo?.outputModerationDuration?.let { put("output_moderation_duration", it) }
                        node.perfInfo?.imageConvertDuration?.let { put("image_convert_duration", it) }
                    }
                    if (isGenerateRetry != null) put("is_generate_retry", if (isGenerateRetry) "1" else "0")
                }
            )
        }
    }




    /**
     * Builds its own fields instead of calling addCommonParams, so vp_process_cnt and
     * is_vp_new_user are not included. Only shoot_way, enter method and aweme_type come from the
     * state.
     */
    fun reportRetentionPopupClick(
        node: AIChatGenNode?,
        state: AiChatRoomState,
        eventElement: String
    ) {
        val params = EventParams()
        state.genState.chatRoomModel?.let {
            params.putString("shoot_way", it.shootWay)
            params.putString("shoot_enter_method", it.enterMethod)
        }
        if (node != null) {
            // vp_prompt_type is put even when the node has no prompt.
            params.putString("vp_prompt_type", node.prompt?.promptType)
            if (node.contextPreloadImageSource != null) {
                params.putString("preload_image_status", node.contextPreloadImageSource)
            }
            if (node.contextUserUploadImageCount != null) {
                params.putString("upload_image_status", node.contextUserUploadImageCount.toString())
            }
        }
        state.aiChatPageConfig?.tracking?.let { tracking ->
            tracking.awemeType?.let { params.putString("aweme_type", it.toString()) }
        }
        params.putString("event_element", eventElement)

        EventLogger.trackEventAll("ttcrt_vp_retention_popup_click", params.params)
    }

    /**
     * Adds room-level fields shared by most events. All chat room fields are skipped when
     * chatRoomModel is null. is_vp_new_user is "1" or "0", and is omitted when isNewUser is
     * unknown.
     */
    fun addCommonParams(params: EventParams, state: AiChatRoomState) {
        state.genState.chatRoomModel?.let {
            params.putString("shoot_way", it.shootWay)
            params.putString("shoot_enter_method", it.enterMethod)
            params.putInt(it.quota, "vp_process_cnt")
            val isNewUser = it.isNewUser
            if (isNewUser != null) {
                params.putString("is_vp_new_user", if (isNewUser) "1" else "0")
            }
        }
        state.aiChatPageConfig?.tracking?.let {
            it.awemeType?.let { awemeType ->
                params.putString("aweme_type", awemeType.toString())
            }
        }
    }

    /**
     * Does nothing for a null node. Every field is written only when non-null, except
     * vp_prompt_type, which is put even when the prompt is missing.
     */
    fun addNodeParams(params: EventParams, node: AIChatGenNode?) {
        if (node == null) return
        node.taskId?.let { params.putString("vp_task_id", it) }
        node.taskType?.let { params.putString("task_type", it) }
        params.putString("vp_prompt_type", node.prompt?.promptType)
        node.contextOriginImageCount?.let { params.putString("pic_cnt", it.toString()) }
        node.modelInfo?.vpModel?.let { params.putString("vp_model", it) }
        node.modelInfo?.intentionModel?.let { params.putString("intention_model", it) }
        node.modelInfo?.generateModel?.let { params.putString("generate_model", it) }
        node.perfInfo?.serverDurationS?.let { params.putString("server_generate_duration", it) }
        node.perfInfo?.serverIntentionDurationS?.let { params.putString("intention_duration", it) }
        node.perfInfo?.serverGenerateDurationS?.let { params.putString("model_generate_duration", it) }
        node.perfInfo?.inputModerationDuration?.let {
            params.putString("input_moderation_duration", it)
        }
        node.perfInfo?.outputModerationDuration?.let {
            params.putString("output_moderation_duration", it)
        }
        node.perfInfo?.imageConvertDuration?.let { params.putString("image_convert_duration", it) }
        node.contextPreloadImageSource?.let { params.putString("preload_image_status", it) }
        node.contextUserUploadImageCount?.let { params.putString("upload_image_status", it.toString()) }
    }
}
