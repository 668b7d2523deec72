/*
 * Builds the long-press action menu for a chat message. createMenuItems runs each visibility check
 * and adds reply, forward, delete, report and, for messages that get AI feedback, like and dislike
 * items, always in that order. Each item's tap handler passes the message to a constructor
 * callback and then calls onDismiss. filterActions can then cut the list down to allowedActions
 * for AI conversations with strangers. onTextCommand sends an analytics event built from the
 * message, the session and several services.
 */
package app.ui

import android.app.Activity
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.LongPressViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Reply taps go to onMessageWithSession with this builder's session, and the other tap handlers go
 * to onMessage. onActionSelected is reached only through performAction.
 */
class MessageMenuBuilder(
    val session: SessionInfo,
    val replyVM: MessageReplyVM,
    val onMessage: (ChatMessage) -> Unit,
    val onMessageWithSession: (ChatMessage, SessionInfo) -> Unit,
    val onMessageWithActivity: (ChatMessage, Activity) -> Unit,
    val longPressVM: LongPressViewModel,
    val panelStateVM: PanelStateViewModel,
    val onActionSelected: (ActionType) -> Unit,
    val onDismiss: () -> Unit
) : MessageActionProvider {
    /**
     * Whitelist used by filterActions. REPLY and FORWARD are not in it, so those items are dropped
     * whenever the filter applies.
     */
    val allowedActions: List<ActionType> = listOf(
        ActionType.COPY,
        ActionType.LIKE,
        ActionType.TRANSLATE,
        ActionType.DISLIKE,
        ActionType.DELETE,
        ActionType.REPORT,
        ActionType.DEBUG_STREAK_INLINE,
        ActionType.DEBUG_UFC,
        ActionType.DEBUG_VOICE,
        ActionType.DEBUG,
        ActionType.DEBUG_MESSAGE_CONTENT,
        ActionType.DEBUG_REFRESH,
        ActionType.DEBUG_NOTICE_CODE,
        ActionType.DEBUG_TRANSLATE_CLEAR_CACHE,
        ActionType.DEBUG_TYPING_FAKE_MSG
    )

    override fun createMenuItems(message: ChatMessage, allowForward: Boolean): List<ButtonItem<ActionType>> {
        val result = mutableListOf<ButtonItem<ActionType>>()
        if (isReplyVisible(message)) {
            result.add(createReplyItem(message))
        }
        // Forward needs both its own visibility check and the caller's allowForward flag.
        if (isForwardVisible(message) && allowForward) {
            result.add(createForwardItem(message))
        }
        if (isDeleteVisible(message)) {
            // Delete may add one or two items, depending on the recall rules in createDeleteItems.
            result.addAll(createDeleteItems(message))
        }
        if (isReportVisible(message)) {
            result.add(createReportItem(message))
        }
        if (IMAIServiceHolder.getService().replyService.isAiFeedbackVisible(message)) {
            // Positive feedback (like)
            val positiveLabel = IMAIServiceHolder.getService().replyService.isAiLikeReversed(message)
            // A reversed like switches to the filled icon and the reverse key. For example, a
            // reversed like gives the key ai_positive_reverse with icon_thumbs_up_fill.
            val positiveKey = if (positiveLabel) "ai_positive_reverse" else "ai_positive"
            result.add(
                ActionItemFactory.createItem(positiveKey, actionType = ActionType.LIKE,
                    iconRes = if (positiveLabel) R.raw.icon_thumbs_up_fill else R.raw.icon_thumbs_up, textRes = R.string.r60, false,
                    { onMessage(message); onDismiss() }, backgroundColor = 48))

            // Negative feedback (dislike)
            val negativeLabel = IMAIServiceHolder.getService().replyService.isAiDislikeReversed(message)
            // Dislike follows the same pattern, using its own flag from isAiDislikeReversed.
            val negativeKey = if (negativeLabel) "ai_negative_reverse" else "ai_negative"
            result.add(
                ActionItemFactory.createItem(negativeKey, actionType = ActionType.DISLIKE,
                    iconRes = if (negativeLabel) R.raw.icon_thumbs_down_fill else R.raw.icon_thumbs_down, textRes = R.string.r5z, multiLine = true,
                    { onMessage(message); onDismiss() }, backgroundColor = 16))
        }
        // Any item whose check fails is left out, so the list can be empty.
        return result
    }
    /**
     * createMenuItems does not call this. Filtering happens only when the conversation exists, is
     * an AI conversation and is with a stranger. For example, [Reply, Delete, Report] becomes
     * [Delete, Report]. In every other case the same list is returned unchanged.
     */
    fun filterActions(message: ChatMessage, items: List<ButtonItem<ActionType>>): List<ButtonItem<ActionType>> {
        val conversation = ConversationStore.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(message.conversationId)
        return if (conversation != null && IMAIServiceHolder.getService().replyService.isAiConversation(conversation) && ConversationHelper.isStranger(conversation)) {
            items.filter { allowedActions.contains(it.action) }.toList()
        } else {
            items
        }
    }
    override fun isDeleteVisible(message: ChatMessage): Boolean {
        return MessageActionChecker.isAllowed(message, MenuAction.DELETE)
    }
    override fun createReplyItem(message: ChatMessage): ButtonItem<ActionType> {
        return ActionItemFactory.createItem(key = "Reply", actionType = ActionType.REPLY, iconRes = R.raw.icon_arrow_turn_up_left,
            textRes = R.string.jwg, multiLine = false, onTap = { onMessageWithSession(message, session); onDismiss() }, backgroundColor = 48)
    }

    // --- Delete ---
    override fun createDeleteItems(message: ChatMessage): List<ButtonItem<ActionType>> {
        val items = mutableListOf<ButtonItem<ActionType>>()
        // canRecall can become true by two routes. The second route is tried only if the first did
        // not allow recall.
        var canRecall = false
        val isRecallEnhancementEnabled = RecallEnhancementConfigHolder.isRecallEnhancementEnabled()
        val primaryProvider = ExperimentSettings.getPrimaryProvider()
        // The own-message recall route is active only when the experiment value equals 1. The
        // default of 0 keeps it off.
        if (primaryProvider.getInt(31744, 0, "tt_im_recall_message_entrance_strategy", true) == 1) {
            // Only the sender's own messages that were sent successfully and have an id above zero
            // qualify.
            if (MessageHelper.isSelfSent(message) && message.msgId > 0L && message.isSuccessStatus) {
                // abs keeps the elapsed time positive even if createdAt is ahead of the local
                // clock. For example, a createdAt 5 s in the future gives 5000 ms.
                val timeElapsed = Math.abs(System.currentTimeMillis() - message.createdAt)
                // The one-hour config selects the long window. Recall is allowed only while the
                // elapsed time is strictly below the window.
                val recallWindow = if (RecallEnhancementConfigHolder.configLazy.value.oneHourRecallWindow) {
                    MessageHelper.LONG_RECALL_WINDOW_MS
                } else {
                    MessageHelper.DEFAULT_RECALL_WINDOW_MS
                }
                if (recallWindow > timeElapsed) {
                    canRecall = true
                }
            }
        }
        // This route is checked per conversation and current user through a config flag. Unlike
        // the first route, it does not require the message to be the sender's own.
        if (!canRecall && message.msgId > 0L && message.isSuccessStatus
            && MessageHelper.isConversationOfType(message)) {
            val configService = ServiceRegistry.getConfigService()
            val conversationId = message.conversationId
            val currentUserId = getCurrentUserId()
            if (configService.isEnabled("group_chat_recall_anyone_message", conversationId, currentUserId, false)) {
                canRecall = true
            }
        }
        // With recall enhancement on, a Delete item (gkp text) always appears. An Unsend item
        // follows only when recall is allowed. The early return means the items below are never
        // added in this mode.
        if (isRecallEnhancementEnabled) {
            items.add(ActionItemFactory.createItem(key = "Delete", actionType = ActionType.DELETE,
                iconRes = R.raw.icon_trash_bin, textRes = R.string.gkp, multiLine = false, onTap = { onMessage(message); onDismiss() }, backgroundColor = 48))
            if (canRecall) {
                items.add(ActionItemFactory.createBasicItem(key = "Unsend", actionType = ActionType.DELETE,
                    iconRes = R.raw.icon_arrow_counter_clockwise_fill, textRes = R.string.gju, onTap = { onMessage(message); onDismiss() }))
            }
            return items
        }
        // Without enhancement, allowing recall gives two items keyed "Delete": first the gz9 text,
        // then the gkp text. Otherwise only the gkp item appears.
        if (canRecall) {
            items.add(ActionItemFactory.createBasicItem(key = "Delete", actionType = ActionType.DELETE,
                iconRes = R.raw.icon_trash_bin, textRes = R.string.gz9, onTap = { onMessage(message); onDismiss() }))
        }
        items.add(ActionItemFactory.createBasicItem(key = "Delete", actionType = ActionType.DELETE,
            iconRes = R.raw.icon_trash_bin, textRes = R.string.gkp, onTap = { onMessage(message); onDismiss() }))
        return items
    }

    // --- Report ---
    override fun createReportItem(message: ChatMessage): ButtonItem<ActionType> {
        ServiceLocator.ensureInitialized()
        // Building this item also sends the tns_report_entrance_show event with scene
        // long_press_message, so each menu build counts as one exposure.
        val params = ParamsBuilder()
        params.putSanitized("scene", "long_press_message")
        EventTracker.trackEventAll("tns_report_entrance_show", params.paramMap)
        return ActionItemFactory.createBasicItem(key = "Report", actionType = ActionType.REPORT,
            iconRes = R.raw.icon_flag, textRes = R.string.jwi, onTap = { onMessage(message); onDismiss() })
    }

    // --- Forward ---
    override fun createForwardItem(message: ChatMessage): ButtonItem<ActionType> {
        return ActionItemFactory.createItem(key = "Forward", actionType = ActionType.FORWARD,
            iconRes = R.raw.icon_arrow_turn_up_right, textRes = R.string.jxl, multiLine = false,
            onTap = { onMessage(message); onDismiss() }, backgroundColor = 48)
    }
    override fun isForwardVisible(message: ChatMessage): Boolean {
        // A content check runs first unless the message references a video. It returns true as
        // soon as no attachment id is found, which happens before the FORWARD permission check.
        val needsContentCheck = !MessageHelper.hasReferenceVideo(message)
        if (needsContentCheck) {
            // When hasContentPb holds, the feature attachment in the persistent extra data is
            // inspected. If the data, the attachment or its id is missing, the message counts as
            // forwardable.
            if (MessageHelper.hasContentPb(message)) {
                val pbData = MessageHelper.getPersistentExtraData(message)
                val feature = pbData?.featureAttachment
                if (pbData == null || feature == null || !StringParser.isNotEmpty(feature.id)) return true
            } else {
                val json = getOrParseJsonContent(message)
                // Only text and gif content are inspected further. Any other parsed type,
                // including null, returns true.
                if (json is TextContent) {
                    if (json.attachment == null) return true
                    val att = json.attachment
                    if (!StringParser.isNotEmpty(att?.id)) return true
                } else if (json is GifContent) {
                    if (json.attachment == null) return true
                    val att = json.attachment
                    if (!StringParser.isNotEmpty(att?.id)) return true
                } else return true
            }
        }
        // This point is reached only for messages that reference a video or that carry an
        // attachment id. Such messages also need FORWARD permission and a matching reference
        // scene.
        if (!MessageActionChecker.isAllowed(message, MenuAction.FORWARD)) return false
        val json = getOrParseJsonContent(message)
        if (json != null) {
            var sceneType = json.referenceScene
            val preview = BaseContent.ReferenceSceneType.QUOTED_PREVIEW.ordinal
            // The result is true only when referenceScene equals the ordinal of QUOTED_PREVIEW or
            // SHARE_COMMENT. For example, the SHARE_COMMENT ordinal fails the first test, passes
            // the second and returns true, while null returns false.
            if (sceneType == null || sceneType != preview) {
                sceneType = json.referenceScene
                val comment = BaseContent.ReferenceSceneType.SHARE_COMMENT.ordinal
                if (sceneType == null || sceneType != comment) {
                    return false
                }
            }
            return true
        }
        val template = TemplateParser.parse(message)
        if (template != null) {
            if (template.getAttachmentComponent()?.type ?: null != AttachmentTypeComponent.ATTACHMENT_TYPE_SHARE_COMMENT_MENTION) {
                template.getAttachmentComponent()
                return false
            }
        }
        return false
    }

    // --- Basic visibility ---
    override fun isReportVisible(message: ChatMessage): Boolean {
        // Report is offered only for other people's messages, only while the long-press panel is
        // FULL, and only if REPORT is permitted.
        return !MessageHelper.isSelfSent(message) && longPressVM.state.panelType == ChatRoomStatus.FULL && MessageActionChecker.isAllowed(message, MenuAction.REPORT)
    }
    override fun isReplyVisible(message: ChatMessage): Boolean {
        val conversation = ConversationStore.getStore(ImBizType.TIKTOK_SOCIAL_IM).getConversation(session.conversationId)
        // Stranger conversations never show reply, whatever the setting says.
        if (conversation != null && ConversationHelper.isStranger(conversation)) return false
        try {
            SettingsManager.getInstance()
            // A setting value of 2 (the default is 1) makes visibility depend only on success
            // status and skips the checks below. If reading the setting throws, the error is
            // ignored and the remaining checks decide.
            val flag = SettingsManager.getIntValue("im_message_reply_enable", 1)
            if (flag == 2) return message.isSuccessStatus
        } catch (e: Throwable) {}
        if (!MessageActionChecker.isAllowed(message, MenuAction.REPLY)) return false
        val status = message.msgStatus
        // Reply is shown for any msgStatus other than 0, 1 and 3.
        return status != 0 && status != 1 && status != 3
    }

    // --- Analytics ---
    override fun onTextCommand(message: ChatMessage, actionType: String) {
        // chatType 3 counts as a group here, and the same test gates the group fields below.
        val isGroup = session.chatType == 3
        var messageType = ""
        val analyticsUtils = IMessageAnalyticsHolder.getAnalyticsUtils()
        // message_type falls back to an empty string when the analytics utils or their result is
        // null. The same value is also sent as message_type_v2.
        if (analyticsUtils != null) messageType = analyticsUtils.getMessageType(message) ?: ""
        val base = mapOf(
            "conversation_id" to message.conversationId,
            "message_id" to message.msgId.toString(),
            "message_type" to messageType,
            "message_type_v2" to messageType
        )
        val extended = mutableMapOf<String, String>()
        if (session.chatType == 3) {
            val groupId = message.conversationId
            val groupType = ServiceRegistry.getGroupInfoService().getGroupType(groupId)
            // Group fields are added only when they are non-empty. The owner's account type needs
            // both a non-empty owner id and non-empty tags from the local contact lookup.
            if (groupType.length > 0) extended["group_type"] = groupType
            val ownerId = ServiceRegistry.getConversationService().getGroupOwnerId(groupId)
            if (ownerId != null && ownerId.length != 0) {
                val user = ContactServiceHolder.getService().getContactApi().getUser(ownerId, null, "im_local_db")
                val userTags = user?.imUserBizInfo?.userB2CAccountInfo?.userTags
                if (userTags != null && userTags.length > 0) extended["group_owner_account_type"] = userTags
            }
        }
        val stickerData = mutableMapOf<String, String>()
        val stickerType = StickerMessageUtils.getStickerType(message)
        if (stickerType != null) stickerData["sticker_type"] = stickerType
        val stickerId = StickerMessageUtils.getStickerId(message)
        if (stickerId != null) stickerData["sticker_id"] = stickerId
        // text_translated is sent only for translatable messages. Its value is "1" when the stored
        // translation result is a TranslatedResult, and "0" otherwise.
        val translationData = if (DMStickerPolicy.isTranslatable(message)) {
            mapOf("text_translated" to if (DMStickerPolicy.isTranslatable(message) && TranslationServiceWrapper.getTranslationResult(message.uuid) is TranslatedResult) "1" else "0")
        } else emptyMap()
        // Map plus keeps the right-hand value when keys repeat. The key sets merged here do not
        // overlap, so no value is lost.
        val allData = base + extended + stickerData + translationData
        val aiFlags = mutableMapOf<String, String>()
        val isAiAutoReply = IMAIServiceHolder.getService().replyService.isAiAutoReply(message)
        aiFlags["is_ai_auto_reply"] = if (isAiAutoReply) "1" else "0"
        // feedback_role is added only for AI auto-replies: "creator" when the current user sent
        // the message, otherwise "user".
        if (isAiAutoReply) aiFlags["feedback_role"] = if (MessageHelper.isSelfSent(message)) "creator" else "user"
        MessageAnalytics.trackTextCommand(message, isGroup, actionType, allData + aiFlags)
    }
    /**
     * Passes the chosen type straight to the constructor's onActionSelected callback.
     */
    override fun performAction(type: ActionType) = onActionSelected(type)
}
