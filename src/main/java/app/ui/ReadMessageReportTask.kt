/*
 * Records that one message was read: it moves the conversation's stored last-read time forward,
 * builds a map of analytics fields about the message, sender and conversation, and sends either a
 * mention event or a plain read event through EventSender. It also adds the message UUID to the
 * shared set in IMReadMessageAnalytics and replaces the shared report job with a new
 * MarkMessagesReadTask. That task drains the set after its delay, so UUIDs from several quick
 * reads can be handled by whichever job runs last. The caller supplies the coroutine scope that
 * owns the job.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.CommentContent
import com.ss.android.ugc.aweme.im.message.content.ShareAwemeContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.ShareCommentCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.VideoCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseShareCommentComponent
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMCategoryAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMReadMessageAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatRoomEventTrackingStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Analytics reporting task extracted from [IMReadMessageAnalytics.reportReadMessage].
 *
 * Updates the conversation's last read time, collects all event parameters
 * (message type, follow type, user status, mention flags, etc.), delegates to
 * [EventSender] to emit the corresponding analytics event and schedules
 * [MarkMessagesReadTask].
 */
class ReadMessageReportTask(
    private val message: ChatMessage,
    private val conversation: ChatConversation,
    private val info: SessionInfo?,
    private val eventSender: EventSender,
    private val messageService: ImMessageRepository
) {

    /**
     * Steps run in a fixed order because later steps read fields written by earlier ones, such as
     * message_type, follow_type and from_user_id.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        TraceSection.begin("IMReadMessageAnalytics@1b58.reportReadMessage\$1")
        // Step 0: Update the conversation's last read time
        val readConversation = ServiceRegistry.getConversationService().getGroupInfo(message.conversationId)
        if (readConversation != null) {
            val localExt = readConversation.localExt
            if (localExt != null) {
                val hostApi = ImHostApiHolder.getImHostApi()
                var serverTime = if (hostApi != null) {
                    hostApi.getServerTimeMillis()
                } else {
                    0L
                }
                // A negative server time falls back to the device clock.
                if (serverTime < 0) serverTime = System.currentTimeMillis()

                val oldReadTime = localExt["key_local_ext_last_read_time_millis"]
                // A missing stored time counts as -1, so any non-negative server time replaces it.
                // For example, stored "1000" and server 1500 writes "1500" and notifies listeners
                // with 1500, while server 900 changes nothing.
                val oldReadTimeValue = if (oldReadTime != null) CastLongProtector.parseLong(oldReadTime) else -1L
                if (serverTime > oldReadTimeValue) {
                    localExt["key_local_ext_last_read_time_millis"] = serverTime.toString()
                    val conversationRepository = ImSettingsHelper.getConversationRepository(message.conversationId)
                    // The changed localExt is saved through the conversation repository before
                    // listeners are told, so listeners see the time that was saved.
                    conversationRepository.updateLocalExt(localExt, null)
                    for (listener in ReadTimeListenerRegistry.listeners) {
                        listener.onRead(serverTime)
                    }
                }
            }
        }
        // The UUID stays in this shared set until MarkMessagesReadTask clears it, so UUIDs from
        // earlier reads pile up here if their jobs were cancelled.
        IMReadMessageAnalytics.readUuids.add(message.uuid)
        val messageAnalytics = MessageAnalyticsProvider.getAnalytics()
        // If there is no analytics provider, or it returns no map, an empty insertion-ordered map
        // is used.
        val map = (if (messageAnalytics != null) messageAnalytics.getExtraMap(message, conversation, false) else null)
            ?: LinkedHashMap<String, Any?>()
        // extras is the same object as map, so everything written through extras later is also
        // part of the "read_message" event sent at the end.
        val extras = map as MutableMap<String, Any?>

        // Step 1: Basic fields
        extras["from_user_id"] = message.sender.toString()
        val analyticsUtils = IMessageAnalyticsHolder.getAnalyticsUtils()
        // message_type can be stored as null when no analytics utils are registered.
        extras["message_type"] = if (analyticsUtils != null) analyticsUtils.getMessageType(message) else null
        extras["is_master"] = BooleanFlagMapper.toFlagString(ServiceRegistry.getConversationService().isMember(message))
        val conversationService = ServiceRegistry.getConversationService()
        extras["is_from_master"] = BooleanFlagMapper.toFlagString(conversationService.isSameUser(message, java.lang.Long.valueOf(message.sender)))
        // With no session info or no "enter_position" entry, an empty string is stored.
        extras["enter_position"] = info?.getExtraMobParams()?.get("enter_position") ?: ""

        // Step 2: Follow type detection
        if (listOf(8, 1025, 1809).contains(message.msgType)) {
            val hasInlineTag = ShareAwemeContent.hasInlineTag(message)
            if (hasInlineTag) {
                val user = ContactServiceHolder.getService().getContactApi().queryUser(
                    message.sender.toString(),
                    null,
                    "im_local_db"
                )
                val contactUtilService = ContactUtilServiceHolder.instance
                // The first matching case wins. An eligible user gives "", followStatus 2 gives
                // "muf", a match from the maf service gives "maf", and anything else gives null.
                val followType = if (contactUtilService != null && contactUtilService.isUserEligible(user)) ""
                    else if (user != null && user.followStatus == 2) "muf"
                    else if (IMServiceProvider.getIMService(false).getImMafService().isMaf(message.sender.toString())) "maf"
                    else null
                // follow_type is written only when ListUtils.isValidId accepts the value;
                // otherwise the key is left out.
                if (ListUtils.isValidId(followType)) {
                    extras["follow_type"] = followType
                }
            }
        }

        // Step 3: Message type info
        val analyticsUtilsV2 = IMessageAnalyticsHolder.getAnalyticsUtils()
        // message_type_v2 and content_type are added only when type info can be resolved.
        val messageTypeInfo = if (analyticsUtilsV2 != null) analyticsUtilsV2.getMessageTypeInfo(message, null) else null
        if (messageTypeInfo != null) {
            extras["message_type_v2"] = messageTypeInfo.messageTypeV2
            extras["content_type"] = messageTypeInfo.contentType
        }

        // Step 4: Card template info (msgType 1802 or 1803)
        if (message.msgType == 1802 || message.msgType == 1803) {
            // Type 1802 is parsed as a picture card and 1803 as a video card. A null parse result,
            // or a null component, leaves baseComponent null.
            val baseComponent: BaseRequestComponent? = if (message.msgType == 1802) {
                (TemplateParser.parse(message) as PictureCardTemplate?)?.baseRequestComponent
            } else {
                (TemplateParser.parse(message) as VideoCardTemplate?)?.baseRequestComponent
            }
            val queryData = baseComponent?.queryData
            val queryExtras = queryData?.extras
            // Only the exact string "1" counts as set. Missing data leaves both keys out of
            // extras, rather than writing "0".
            val isDmTextIcon = queryExtras?.get("is_dm_text_icon") == "1"
            val hasText = queryExtras?.get("has_text") == "1"
            if (isDmTextIcon) extras["is_dm_text_icon"] = "1"
            if (hasText) extras["has_text"] = "1"
        }

        // Step 5: Share comment card (msgType 1811)
        if (message.msgType == 1811) {
            val commentCardTemplate = TemplateParser.parse(message) as ShareCommentCardTemplate?
            val baseShareComment: BaseShareCommentComponent? = commentCardTemplate?.baseShareComment
            // comment_item_id is added only when the share-comment component parses.
            if (baseShareComment != null) {
                extras["comment_item_id"] = baseShareComment.itemId.toString()
            }
        }

        // Step 6: Comment content type (msgType 40)
        if (message.msgType == 40) {
            val commentContent = getOrParseJsonContent(message) as CommentContent?
            if (commentContent != null) {
                // Like and reply counts are stored as strings.
                extras["comment_digg_num"] = commentContent.getLikeCount().toString()
                extras["comment_reply_num"] = commentContent.getReplyCount().toString()
                val commentSaasService = CommentSaasServiceProvider.instance.getValue()
                // comment_content_type is null when the comment service is not available.
                extras["comment_content_type"] = if (commentSaasService != null) commentSaasService.getCommentContentType(commentContent) else null
            }
        }

        // Step 7: Attach extras, report, finish
        val reportAnalytics = MessageAnalyticsProvider.getAnalytics()
        if (reportAnalytics != null) {
            // These three calls run before steps 8 to 11. Fields added in those steps are not in
            // extras yet when these calls run, but they still reach the "read_message" event.
            reportAnalytics.attachExtras(message, extras)
            reportAnalytics.reportExtras(message, extras)
            reportAnalytics.finishReport(message, extras)
        }

        // Step 8: Conversation category and tab list
        val currentConversation = ServiceRegistry.getConversationService().getGroupInfo(message.conversationId)
        if (currentConversation != null) {
            // is_message_request holds the chat category of the conversation, which is looked up
            // again at this point.
            extras["is_message_request"] = IMCategoryAnalytics.getChatCategory(currentConversation)
            val chatListApi = ChatListApiHolder.getApi().getChatListApi()
            val belongTabList = chatListApi.getBelongTabList(currentConversation)
            // belong_tab_list is added only when the list is non-empty.
            if (belongTabList != null && belongTabList.length > 0) {
                extras["belong_tab_list"] = belongTabList
            }
        }

        // Step 9: Tracking store
        val trackingStore = ChatRoomEventTrackingStore.instance
        // Both lookups use the current tracking id. A missing entry stores null under its key.
        val tabParams = trackingStore.getEventParams(trackingStore.getTrackingId())
        extras["tab_name"] = tabParams["tab_name"]
        val labelParams = trackingStore.getEventParams(trackingStore.getTrackingId())
        extras["chat_label"] = labelParams["chat_label"]

        // Step 10: Follow status
        val followUser = ContactServiceHolder.getService().getContactUtil().queryUserWithStatus(
            message.sender.toString(),
            "im_followstatus",
            false
        )
        // follow_status is added only when the status query returns a user.
        if (followUser != null) {
            extras["follow_status"] = ContactServiceHolder.getService().getContactUtil().getFollowStatus(followUser)
        }

        // Step 11: Studio scene and AI auto-reply
        if (MixStudioFeatureGate.isEnabled()) {
            // is_studio_generated is written only while the feature gate is on, as "1" or "0".
            extras["is_studio_generated"] = if (MessageHelper.isStickerCreateSceneOne(message)) "1" else "0"
        }
        val aiReplyService = IMAIServiceHolder.getService().getReplyService()
        extras["is_ai_auto_reply"] = if (!aiReplyService.isAiAutoReply(message)) "0" else "1"

        // Step 12: Mention tracking and event dispatch
        if (ConversationRules.getInstance().getReportInfo(message) != null) {
            val persistentExtra = MessageHelper.getPersistentExtraData(message)
            val trackInfo = if (persistentExtra != null) persistentExtra.trackInfo else null
            val mentionExtra = if (trackInfo != null) trackInfo.mentionMsgExtra else null
            // flagOf turns each nullable mention flag into the value stored for that key.
            val readAnalytics = IMReadMessageAnalytics.getInstance()
            val orderedParams = OrderedParams()
            // When info is null, no parameters are added and the mention event is sent with empty
            // params.
            if (info != null) {
                orderedParams.put("message_type", extras["message_type"] ?: "")
                orderedParams.put("follow_type", extras["follow_type"] ?: "")
                val mentionUser = ContactServiceHolder.getService().getContactApi().queryUser(
                    message.sender.toString(),
                    null,
                    "im_local_db"
                )
                val contactUtilService = ContactUtilServiceHolder.instance
                // The user is "sender" only if the contact util service exists and finds the user
                // eligible; otherwise "receiver".
                val isSender = contactUtilService != null && contactUtilService.isUserEligible(mentionUser)
                orderedParams.put("user_status", if (isSender) "sender" else "receiver")
                orderedParams.put("chat_type", ChatTypeMapper.toName(info.getChatType()))
                orderedParams.put("enter_from", info.getEnterFromForMob())
                orderedParams.put("enter_method", info.getEnterMethod())
                orderedParams.put("from_user_id", extras["from_user_id"] ?: "")
                val currentUserId = UserIdProvider.getCurrentUserId()
                orderedParams.put("to_user_id", currentUserId)
                orderedParams.put("conversation_id", info.getConversationId())
                orderedParams.put("has_caption_mode_mention", readAnalytics.flagOf(mentionExtra?.hasCaptionMode))
                orderedParams.put("has_text_mode_mention", readAnalytics.flagOf(mentionExtra?.hasTextMode))
                orderedParams.put("has_sticker_mention", readAnalytics.flagOf(mentionExtra?.hasStickerMode))
                orderedParams.put("has_post_page_mention", readAnalytics.flagOf(mentionExtra?.hasPostPage))
                orderedParams.put("has_story_mention_after_publish_share_panel", readAnalytics.flagOf(mentionExtra?.hasStoryMentionAfterPublishSharePanel))
                orderedParams.put("has_story_mention_after_publish_feed_bottom", readAnalytics.flagOf(mentionExtra?.hasStoryMentionAfterPublishFeedBottom))
            }
            eventSender.sendEvent("read_mention_auto_message", orderedParams.build())
        } else {
            eventSender.sendEvent("read_message", map)
        }

        // Step 13: Cancel previous and launch new read message job
        IMReadMessageAnalytics.reportJob?.cancel(null)
        IMReadMessageAnalytics.reportJob = scope.launch {
            MarkMessagesReadTask(messageService).invoke()
        }
        // Closes the trace section opened at the start of invoke, using the same label.
        TraceSection.end("IMReadMessageAnalytics@1b58.reportReadMessage\$1")
    }
}
