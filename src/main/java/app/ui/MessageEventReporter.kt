/*
 * Turns chat message lifecycle callbacks into analytics: exposure and stay-time tracking, and the
 * send-response and receive events. onMessageAdded saves an exposure start for the current
 * processId in the shared ExposureRegistry.exposureInfos. onMessageReceived marks that entry
 * finished when its uuid matches the received message. Later, onMessageRemoved turns a finished
 * entry into a TakoMessageStaytimeSignal under the current user and process in
 * ExposureRegistry.staytimeSignals. The two event methods read the nullable enterParams and the
 * message, with absent strings mostly reported as "". onSendMessageResponse hands off to
 * TikbotMobReporter, and onMessageReceived builds and logs its own JSON payload.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.personalization.TakoMessageStaytimeSignal
import org.json.JSONObject

/**
 * 消息相关回调上报实现
 * 负责曝光追踪 + 消息接收/发送事件上报
 */
class MessageEventReporter(val enterParams: TakoEnterParams?) : SugMessageCallback {

    /**
     * Exposures are keyed only by processId, so each added message replaces the previous entry for
     * that process. When enterParams is null, all such sessions share the "" key.
     */
    override fun onMessageAdded(message: Message) {
        val processId = enterParams?.processId ?: ""
        val uuid = message.uuid
        if (TakoSignalConfigHolder.isRecordEnabled()) {
            // Nothing is recorded when no account service or user service is available.
            val iAccountService: IAccountService? = ExposureRegistry.serializer.value
            val userService = iAccountService?.getAccountUserService()
            if (userService != null) {
                val userId = userService.getCurUserId()
                ExposureRegistry.exposureInfos[processId] =
                    MessageExposureInfo(System.currentTimeMillis(), userId, processId, uuid)
            }
        }
    }

    /**
     * Runs only when recording is enabled and the stored exposure was finished by
     * onMessageReceived.
     */
    override fun onMessageRemoved(message: Message) {
        val processId = enterParams?.processId ?: ""
        val uuid = message.uuid
        if (TakoSignalConfigHolder.isRecordEnabled()) {
            val exposureInfo = ExposureRegistry.exposureInfos[processId]
            if (exposureInfo != null && exposureInfo.isFinished) {
                val iAccountService: IAccountService? = ExposureRegistry.serializer.value
                val userService = iAccountService?.getAccountUserService()
                if (userService != null) {
                    val userId = userService.getCurUserId()
                    val exposureInfoUserId = exposureInfo.userId
                    // Records only for the same user and process, and only when the removed
                    // message is not the exposed one. The entry stays in exposureInfos, so each
                    // later qualifying removal appends another signal measured from the same
                    // startTime.
                    if (exposureInfoUserId == userId && exposureInfo.processId == processId && exposureInfo.uuid != uuid) {
                        // Per-user stores and per-process lists are created on first use and then
                        // appended to.
                        val localUserSignals =
                            ExposureRegistry.staytimeSignals.getOrPut(userId) {
                                StaytimeSignalStore(null)
                            }
                        val staytimeSignals =
                            localUserSignals.signalsByProcess.getOrPut(processId) { ArrayList() }
                        // Elapsed wall-clock time, e.g. start 1000 and now 4500 gives 3500 ms. A
                        // clock moved backwards would give a negative value, which is clamped to
                        // 0.
                        var stayTime = System.currentTimeMillis() - exposureInfo.startTime
                        if (stayTime < 0) {
                            stayTime = 0
                        }
                        staytimeSignals.add(
                            TakoMessageStaytimeSignal(exposureInfo.uuid, stayTime)
                        )
                    }
                }
            }
        }
    }


    /**
     * Pure pass-through: missing enterParams fields become "", and the image list is serialized
     * only when mixFeed has images.
     */
    override fun onSendMessageResponse(
        message: Message,
        statusCode: Int,
        autoSendMessageType: String?,
        extraParams: Map<String, String>?
    ) {
        TikbotMobReporter.reportSendMessageResponse(
            enterFrom = enterParams?.enterFrom ?: "",
            enterMethod = enterParams?.enterMethod ?: "",
            processId = enterParams?.processId ?: "",
            subSessionId = message.subSessionId,
            actionItemId = message.actionId.toString(),
            botId = message.botId.toString(),
            queryMessageId = message.uuid,
            messageId = message.msgId,
            autoSendMessageType = autoSendMessageType,
            statusCode = statusCode.toString(),
            searchId = enterParams?.enterSearchId ?: "",
            messageType = message.msgType.toString(),
            imageInfo = message.mixFeed?.images?.let { PicItemUtils.serializeImages(it) }.orEmpty(),
            subEnterInfo = enterParams?.subEnterMethod?.let {
                // Built only when subEnterMethod is non-null. Inside the let, enterParams is known
                // to be non-null.
                SubEnterInfo(enterParams.subProcessId, it, enterParams.botInfo.botId.toString())
            },
            mode = MessageHelper3.getMessageMode(message),
            extraParams = extraParams
        )
    }

    /**
     * 手动拼装 tikbot_receive_message 埋点参数并上报
     */
    override fun onMessageReceived(
        message: Message,
        statusCode: Int,
        allowNoneQuery: Boolean,
        autoSendMessageType: String?,
        relativeRank: Int,
        imageInfo: String,
        extra: Extra?,
        originalMessageId: String?,
        originalMessageContent: String?,
        regenerateRound: Int?,
        listResultType: String?,
        pushMobParams: PushMobParams?,
        extraParams: Map<String, String>?
    ) {
        // 该卡片类型不上报
        if (message.mixFeed?.cardType == 1005) return
        // 获取 processId
        val processId = enterParams?.processId ?: ""
        val messageUuid = message.uuid
        val exposureInfo = ExposureRegistry.exposureInfos[processId]
        // This is the only shown place where isFinished is set, which is why onMessageRemoved
        // records nothing before the reply arrives.
        if (exposureInfo != null && exposureInfo.uuid == messageUuid) {
            exposureInfo.isFinished = true
        }

        // ext.isBigVideo == 1 forces engine_message_type to "7". Otherwise the cardType number is
        // used as text, or "" when there is no mixFeed.
        val isBigVideo = message.mixFeed?.ext?.isBigVideo == 1
        val messageType = if (isBigVideo) "7" else message.mixFeed?.cardType?.toString() ?: ""
        // mode = "图生视频" subbar → "image_to_video"；其他走通用 mode 计算
        val subbarMapped = TakoSkillLabelUtil.subBarKeyFor(message.ext.activeAiImageSubBar)
        val modeSubbarFallback = message.ext.imageShortcutKey.takeIf { it.isNotEmpty() }
        val subMode = subbarMapped ?: modeSubbarFallback  // 二级小工具 / image_shortcut_key
        // activeAiImageSubBar 6001 overrides the general mode, and that value also drives the
        // modeSource and generationType fallbacks below.
        val mode = if (message.ext.activeAiImageSubBar == 6001) {
            "image_to_video"
        } else {
            MessageHelper3.getMessageMode(message)
        }
        // mode_source: ext.modeSource 优先，为空且 mode=image_to_video 时回落到 image_to_video_button
        val modeSource = message.ext.modeSource.takeIf { it.isNotEmpty() }
            ?: if (mode == "image_to_video") "image_to_video_button" else null
        // generate_type: 若为空且 mode=image_to_video，回退到 video_generation
        val generationType = MessageHelper3.getGenerationType(message)?.takeIf { it.isNotEmpty() }
            ?: if (mode == "image_to_video") "video_generation" else null

        val enterFrom = enterParams?.enterFrom ?: ""
        val enterMethod = enterParams?.enterMethod ?: ""
        val botId = message.botId.toString()
        val subSessionId = message.subSessionId
        val actionId = message.actionId
        val replyUuid = message.replyUuid
        val messageContent = message.mixFeed?.let { PicItemUtils.getTrimmedText(it) } ?: ""
        val mappedMessageType = MessageTypeMapper.getMessageType(message)
        val isQuoteVideo = message.mixFeed?.ext?.isQuoteVideo ?: 0
        val isQuoteProduct = message.mixFeed?.ext?.isQuoteProduct ?: 0
        // Falls back to IdListHelper.defaultIdList() when mixFeed or its ext is missing, so
        // id_list is always put.
        val idList = message.mixFeed?.ext?.idList ?: IdListHelper.defaultIdList()
        val serverSeq = message.serverSeq
        // Read from the raw msgExt map and written only when TextChecks.hasText accepts it.
        val logId = message.mixFeed?.msgExt?.get("log_id")
        val searchId = enterParams?.enterSearchId ?: ""
        val pluginType = message.mixFeed?.ext?.pluginType
        val showTimeStamp = System.currentTimeMillis()
        val subEnterInfo = enterParams?.subEnterMethod?.let {
            SubEnterInfo(enterParams.subProcessId, it, enterParams.botInfo.botId.toString())
        }
        // Computed from cardType even when it is null.
        val isMixedLayout = ValidMessageTypes.getMixedLayout(message.mixFeed?.cardType)
        // is_mixed_component：1 表示混排，0 表示非混排
        val isMixed = if (message.videoComponentMixed.isMixed) 1 else 0

        // Collects secondary keys that are appended to the payload in one step after the core
        // fields. Writes into this map happen in order, so later assignments win.
        val mergedExtra = mutableMapOf<String, String>()
        extra?.novelChapterIdx?.let { mergedExtra["novel_chapter_idx"] = it.toString() }
        extra?.novelNodeId?.takeIf { it.isNotEmpty() }
            ?.let { mergedExtra["novel_node_id"] = it }
        // 透传的 extraParams，仅保留非空键值
        extraParams?.forEach { (k, v) ->
            if (k.isNotEmpty() && v.isNotEmpty()) mergedExtra[k] = v
        }
        // abase_id：优先取发送消息参数，其次取会话参数
        (enterParams?.behaviorCollectData?.sendMessageMobParams?.get("abase_id")
            ?: enterParams?.behaviorCollectData?.chatMobParams?.get("abase_id"))
            ?.takeIf { it.isNotEmpty() }
            ?.let { mergedExtra["abase_id"] = it }
        // ratio + skill_mode：从消息体 ext 取
        mergedExtra["ratio"] = message.ext.aigcStandardRatio.toString()
        // ratio and skill_mode are assigned after the pass-through extraParams, so they replace
        // any same-named keys passed in. skill_mode falls back to "default" when null or empty.
        mergedExtra["skill_mode"] = message.ext.inputSkillMode?.takeIf { it.isNotEmpty() } ?: "default"
        // 分享链路场景参数：从 chatMobParams 提取（仅开关开启时生效）
        val chatMobMap = enterParams?.behaviorCollectData?.chatMobParams
        // The share keys are added only when the feature flag is on, chatMobParams exists and
        // extractShareEventInfo returns a value. They then overwrite any pass-through keys of the
        // same name.
        if (FeatureDefs.isEnabled() && chatMobMap != null) {
            CommonParamsProvider.extractShareEventInfo(chatMobMap)?.let { shareInfo ->
                mergedExtra["word_id"] = shareInfo.primaryText
                mergedExtra["words_content"] = shareInfo.wordsContent
                mergedExtra["impr_id"] = shareInfo.imprId
            }
        }
        // takeIf turns null or "" into null, so the matching keys below are simply omitted.
        val imageTemplateId = message.ext.imageTemplateId.takeIf { !it.isNullOrEmpty() }
        val tabId = message.ext.imageTabId.takeIf { !it.isNullOrEmpty() }
        val templateTab = message.ext.imageTemplateTab.takeIf { !it.isNullOrEmpty() }
        val styleName = message.ext.imageStyleName.takeIf { !it.isNullOrEmpty() }
        val messageThinkContent = message.mixFeed?.thinkContent ?: ""
        val picCnt = message.mixFeed?.images?.size ?: 0
        val subConversationId = message.subConversationId
        val inlineContent = message.mixFeed?.ext?.inlineContent

        val logger = MobEventLoggers.get()
        // JSONObject.put replaces existing keys, so the order of puts below decides several final
        // values.
        val eventParams = JSONObject()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        eventParams.put("process_id", processId)
        eventParams.put("query_message_id", replyUuid)
        eventParams.put("message_id", messageUuid)
        eventParams.put("message_content", messageContent)
        eventParams.put("message_type", mappedMessageType)
        eventParams.put("engine_message_type", messageType)
        eventParams.put("id_list", idList)
        eventParams.put("is_quote_video", isQuoteVideo)
        eventParams.put("is_quote_product", isQuoteProduct)
        eventParams.put("status_code", statusCode.toString())
        eventParams.put("bot_id", botId)
        eventParams.put("search_id", searchId)
        eventParams.put("relative_rank", relativeRank)
        eventParams.put("is_mixed_layout", isMixedLayout)
        // An empty mode is reported as "default".
        eventParams.put("mode", mode.ifEmpty { "default" })
        eventParams.put("message_think_content", messageThinkContent)
        if (TextChecks.hasText(autoSendMessageType)) {
            eventParams.put("auto_send_message_type", autoSendMessageType)
        }
        // With allowNoneQuery true and a blank replyUuid, the query_message_id written above is
        // replaced by "none". If allowNoneQuery is false, the raw replyUuid is kept.
        if (allowNoneQuery && replyUuid.isNullOrBlank()) {
            eventParams.put("query_message_id", "none")
        }
        eventParams.put("plugin_type", pluginType ?: "")
        if (TextChecks.hasText(logId)) {
            eventParams.put("log_id", logId)
        }
        eventParams.put("sequence", serverSeq.toString())
        // Only positive action ids are reported. 0 or negative leaves the key out.
        if (actionId > 0L) {
            eventParams.put("action_item_id", actionId.toString())
        }
        // A non-blank subSessionId is written first, but when subEnterInfo exists, its
        // subProcessId below replaces it.
        subSessionId.takeIf { TextChecks.hasText(it) }?.let { eventParams.put("sub_process_id", it) }
        eventParams.put("show_time_stamp", showTimeStamp.toString())
        if (subEnterInfo != null) {
            eventParams.put("sub_process_id", subEnterInfo.subProcessId)
            eventParams.put("sub_enter_method", subEnterInfo.subEnterMethod)
        }
        // Stringified when present. A null round is omitted rather than sent as a default.
        regenerateRound?.let { eventParams.put("regenerate_round", it.toString()) }
        if (!originalMessageId.isNullOrEmpty()) {
            eventParams.put("original_message_id", originalMessageId)
        }
        if (!originalMessageContent.isNullOrEmpty()) {
            eventParams.put("original_message_content", originalMessageContent)
        }
        if (!subMode.isNullOrEmpty()) {
            eventParams.put("sub_mode", subMode)
        }
        eventParams.put("is_mixed_component", isMixed.toString())
        if (!modeSource.isNullOrEmpty()) {
            eventParams.put("mode_source", modeSource)
        }
        imageTemplateId?.let { eventParams.put("template_id", it) }
        tabId?.let { eventParams.put("tab_id", it) }
        templateTab?.let { eventParams.put("template_tab", it) }
        if (!generationType.isNullOrEmpty()) {
            eventParams.put("generate_type", generationType)
        }
        styleName?.let { eventParams.put("style_name", it) }
        if (!listResultType.isNullOrEmpty()) {
            eventParams.put("list_result_type", listResultType)
        }
        if (TextChecks.hasText(imageInfo)) {
            eventParams.put("image_info", imageInfo)
        }
        eventParams.put("pic_cnt", picCnt.toString())
        // mergedExtra is applied after all core fields and before the push parameters.
        TikbotMobReporter.appendParams(eventParams, mergedExtra)
        // push_send_time and push_receive_time are always written when pushMobParams exists.
        // pushId and pushSource are written only when non-empty.
        if (pushMobParams != null) {
            val pushId = pushMobParams.pushId
            if (pushId.isNotEmpty()) {
                eventParams.put("push_id", pushId)
            }
            eventParams.put("push_send_time", pushMobParams.pushSendTime.toString())
            if (TextChecks.hasText(pushMobParams.pushSource)) {
                eventParams.put("push_source", pushMobParams.pushSource)
            }
            eventParams.put("push_receive_time", pushMobParams.pushReceiveTime.toString())
            TikbotMobReporter.appendParams(eventParams, pushMobParams.extraParams)
        }
        // Both group ids are looked up by processId and written only when non-blank.
        val groupId = FeedGroupTracker.getGroupId(processId)
        if (!groupId.isNullOrBlank()) {
            eventParams.put("group_id", groupId)
        }
        val lastFeedGroupId = FeedGroupTracker.getLastFeedGroupId(processId)
        if (!lastFeedGroupId.isNullOrBlank()) {
            eventParams.put("last_feed_group_id", lastFeedGroupId)
        }
        // inline_content comes from mixFeed.ext and is written only when it has text.
        if (TextChecks.hasText(inlineContent) && inlineContent != null) {
            eventParams.put("inline_content", inlineContent)
        }
        // subConversationId is reported under the tako_session_id key.
        if (!subConversationId.isNullOrEmpty()) {
            eventParams.put("tako_session_id", subConversationId)
        }
        // Sent as tikbot_receive_message, except for cardType 1005 messages, which return at the
        // top.
        logger.logEvent("tikbot_receive_message", eventParams)
    }

}
