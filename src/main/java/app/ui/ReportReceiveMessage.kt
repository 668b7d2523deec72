/*
 * Builds and sends the analytics event for a received chat message. An order service sees the
 * message first; reporting may then stop early, and otherwise one mutable parameter map is filled
 * from push permission state, sender and receiver details, the conversation's destination,
 * template contents and several helper calls. A message with report info ends with a separate
 * mention event built from part of that map, while the others send the full map.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.api.IMAIServiceAPI
import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUserArchiveSettings
import com.ss.android.ugc.aweme.im.message.content.ShareAwemeContent
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.MentionMessageExtra
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.PersistentExtraData
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.TrackInfoData
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.ShareCommentCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.VideoCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.saas.host.api.feature.push.PushFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryFeature
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMCategoryAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMMessageAnalytics
import com.ss.android.ugc.aweme.im.service.analytics.IMessageAnalyticsUtils
import com.ss.android.ugc.aweme.profile.model.User

suspend fun reportReceiveMessage(
    message: ChatMessage4,
    conversation: ChatConversation2,
    msgSource: Int,
    eventSender: EventSender
) {
    MethodTrace.beginSection("IMMessageAnalytics@7084.reportReceiveMessage$1")
    val businessOrderService = BusinessChatServices.getService()?.orderService
    // Runs before the early-exit check, so the order service sees every message, including ones
    // that are not reported.
    businessOrderService?.handleMessage(message)
    // Early exit only when all three hold: shouldReport is true, the message is not from a story
    // (or no story feature exists), and getReportInfo gives null; the trace section is closed
    // before returning.
    if (conversation.shouldReport(message)) {
        val service = StoryFeature.defaultStoryFeature
        if (service == null || !service.isMessageFromStory(message)) {
            if (ConversationRules.getReportInfo(message) == null) {
                MethodTrace.endSection("IMMessageAnalytics@7084.reportReceiveMessage$1")
                return
            }
        }
    }
    ServiceLocator15.instance.refresh()
    val isGranted = PermissionChecker3.isGranted(AppContextProvider2.getContext())
    val imHostApi: IMHostApi? = ChatHostApiProvider.getImHostApi()
    val allowPanel = imHostApi?.isPushEnabled() == true
    val params =
        IMMessageAnalytics.buildChatParams(
            message,
            conversation,
            true
        )
    val pushStatus = PushFeature.defaultPushFeature?.pushStatus
    params["inner_dm_push_turned_on"] = pushStatus ?: "0"
    // Outer push counts as on only when both the system permission and the host setting allow it;
    // for example, permission granted with the host setting off gives outer 0, by_system 1, by_app
    // 0.
    params["outer_dm_push_turned_on"] = if (isGranted && allowPanel) "1" else "0"
    params["outer_dm_push_turned_on_by_system"] = if (isGranted) "1" else "0"
    params["outer_dm_push_turned_on_by_app"] = if (allowPanel) "1" else "0"
    params["message_type"] = IMessageAnalyticsUtils.Companion.instance?.getMessageType(message)
    params["message_source"] = MessageSourceNames.sourceName(msgSource)
    // follow_type is worked out only for these message types, and only when the share content has
    // an inline tag.
    if ((listOf(8, 1025, 1809).contains(message.msgType))
        && ShareAwemeContent.hasInlineTag(message)
    ) {
        val senderUser: IMUser? = conversation.getIMUser(message.sender.toString(), null)
        val contactUtilService =
            ContactUtilServiceHolder.getContactUtilService()
        // Branches are tried in order, so an eligible sender gets an empty value even if their
        // follow status is 2 or they are a maf user; a sender matching none gets null.
        val followType = if (contactUtilService != null && contactUtilService.isUserEligible(senderUser)) {
            ""
        } else if (senderUser?.followStatus == 2) {
            "muf"
        } else if (IMServiceProvider.getIMService(false).imMafService.isMafUser(message.sender.toString())) {
            "maf"
        } else {
            null
        }
        // The key is written only when isValidId accepts the chosen value, so it may be absent
        // from the map.
        if (IMServiceExtensions.isValidId(followType)) {
            params.put(
                "follow_type",
                followType
            )
        }
    }
    params.put("from_user_id", message.sender.toString())
    val targetConversation = ServiceRegistry5.getService1().getConversationById(message.conversationId)
    // This default stays for a spam chat that is not risky or shows no banner, and for an unknown
    // conversation whose ext carries a non-empty stranger value.
    var destination = "message_request"
    if (targetConversation != null) {
        if (ConversationHelper.isSpamChat(targetConversation)) {
            if (targetConversation.isRisky && PrivacySettingsDelegate().shouldShowBanner(true)) {
                destination = "filtered_message"
            }
        } else if (ConversationFilters.isArchived(targetConversation)) {
            val imChatListApi: IMChatListApi? = ChatListApiHolder.getApi()
            val archiveSettings: IMUserArchiveSettings? = imChatListApi?.getArchiveSettings()
            // Only an explicit false for keepConversationsArchived routes to the inbox; null
            // settings or a missing chat-list API fall back to the archive page.
            destination = if (archiveSettings?.keepConversationsArchived == false) "inbox" else "archive_page"
        } else {
            destination = "inbox"
        }
    } else {
        val stranger = message.ext["stranger"]
        if (stranger.isNullOrEmpty()) {
            destination = "inbox"
        }
    }
    params.put("message_destination", destination)
    val currentUser: User? = CurrentUserHelperKt.getCurrentUser()
    val sb = StringBuilder()
    // Example: followerCount 1500 with accountType 3 gives "creator,ttba", 1500 with any other
    // type gives "creator", 500 with type 3 gives "ttba"; no current user gives an empty string.
    sb.append(
        currentUser?.let {
            val followerCount = it.followerCount > 1000
            val accountType = it.accountType == 3
            if (followerCount) {
                if (accountType) {
                    "creator,ttba"
                } else {
                    "creator"
                }
            } else if (accountType) {
                "ttba"
            } else {
                ""
            }
        } ?: ""
    )
    params["receiver_user_type"] = sb.toString()
    val messageSrc = message.ext?.get("a:src")
    params["message_src"] = messageSrc ?: ""
    params["message_scene"] = message.scene ?: ""

    val privacyLevel = PrivacySettingsDelegate().privacyLevel
    // Levels outside 1 to 4 map to null, so the permission key is left unset rather than written
    // empty.
    when (privacyLevel) {
        1 -> "everyone"
        2 -> "friends"
        3 -> "no_one"
        4 -> "suggested_friends"
        else -> null
    }?.let { params["receiver_dm_permission"] = it }
    IMessageAnalyticsUtils.Companion.instance?.getInfo(message, null)?.let { info ->
        params.put("message_type_v2", info.messageType)
        params.put("content_type", info.contentType)
    }
    if (message.msgType == 1802 || message.msgType == 1803) {
        // 1802 is parsed as a picture card and 1803 as a video card; both expose the request
        // component whose extras are read below.
        val baseRequestComponent: BaseRequestComponent? = if (message.msgType == 1802) {
            (TemplateParser.parse(message) as PictureCardTemplate?)?.baseRequestComponent
        } else {
            (TemplateParser.parse(message) as VideoCardTemplate?)?.baseRequestComponent
        }
        val isDmTextIcon = baseRequestComponent?.queryData?.extras?.get("is_dm_text_icon") == "1"
        val hasText = baseRequestComponent?.queryData?.extras?.get("has_text") == "1"
        // Each flag is added only when its extra is exactly "1"; any other value or a missing
        // component leaves the key out instead of writing "0".
        if (isDmTextIcon) {
            params.put(
                "is_dm_text_icon",
                "1"
            )
        }
        if (hasText) {
            params.put(
                "has_text",
                "1"
            )
        }
    }
    if (message.msgType == 1811) {
        (TemplateParser.parse(message) as ShareCommentCardTemplate?)?.baseShareComment?.let { baseShareComment ->
            params.put(
                "comment_item_id",
                baseShareComment.itemId.toString()
            )
        }
    }
    // The conversation may be null here; it is still passed to the reporter and to getChatCategory
    // below.
    val currentConversation = ServiceRegistry5.getService1().getConversationById(message.conversationId)
    ChatListApiHolder.getApi()?.reporter?.getConversationId2(currentConversation)?.let { obj ->
        val length: Int = obj.length
        if (length > 0) {
            params.put(
                "belong_tab_list",
                obj
            )
        }
    }
    // These helpers receive the same map after the keys above are written, so any key they put
    // goes out with the full receive event.
    IMMessageAnalytics.putSystemShareParams(
        message,
        params
    )
    IMMessageAnalytics.addChatStatusParams(
        message,
        params
    )
    IMMessageAnalytics.appendMessageParams(
        message,
        params
    )
    if (message.msgType == 1809) {
        val groupId = (TemplateParser.parse(message) as AwemeCardTemplate?)?.baseVideoComponent?.id ?: ""
        params.put(
            "group_id",
            groupId
        )
    }
    params.put("message_create_time", message.createdAt.toString())
    // For example, createdAt 7000 and a current time of 10000 give "3000".
    params.put(
        "time_since_created",
        (System.currentTimeMillis() - message.createdAt).toString()
    )
    // The chat category is used unless it is "-1" or null; then the stranger check gives "1" for a
    // stranger message and "-1" otherwise.
    params.put(
        "is_message_request",
        IMCategoryAnalytics.getChatCategory(currentConversation).takeIf { str ->
            str != "-1" && str != null
        } ?: if (ContactRepository.instance().isStrangerMessage(message)) "1" else "-1"
    )
    params["is_ai_auto_reply"] =
        if (IMAIServiceAPI.Companion.instance.replyService.isAutoReply(message)) "1" else "0"
    IMAIServiceAPI.Companion.instance.replyService.addAiParams(
        message,
        params
    )
    // A message with report info sends only the mention event built below, never the full params
    // map; every other message that passed the early exit sends params as receive_message.
    if (ConversationRules.getReportInfo(message) != null) {
        val persistentExtraData: PersistentExtraData? = MessageHelper2.getPersistentExtraData(message)
        val trackInfoData: TrackInfoData? = persistentExtraData?.trackInfo
        val mentionMsgExtra: MentionMessageExtra? = trackInfoData?.mentionMsgExtra
        buildMap<String, Any?> {
            // These values are read back from params, so the steps that write message_type,
            // follow_type and from_user_id must stay above this block; a missing key becomes an
            // empty string.
            put("message_type", params["message_type"] ?: "")
            put("follow_type", params["follow_type"] ?: "")
            put("chat_type", IMMessageAnalytics.getChatType(message))
            put("from_user_id", params["from_user_id"] ?: "")
            put("to_user_id", CurrentUserHelperKt.getCurrentUserId())
            put("conversation_id", message.conversationId)
            put(
                "has_caption_mode_mention",
                IMMessageAnalytics.toFlag(
                    mentionMsgExtra?.hasCaptionMode
                )
            )
            put(
                "has_text_mode_mention",
                IMMessageAnalytics.toFlag(
                    mentionMsgExtra?.hasTextMode
                )
            )
            put(
                "has_sticker_mention",
                IMMessageAnalytics.toFlag(
                    mentionMsgExtra?.hasStickerMode
                )
            )
            put(
                "has_post_page_mention",
                IMMessageAnalytics.toFlag(
                    mentionMsgExtra?.hasPostPage
                )
            )
            put(
                "has_story_mention_after_publish_share_panel",
                IMMessageAnalytics.toFlag(
                    mentionMsgExtra?.hasStoryMentionAfterPublishSharePanel
                )
            )
            put(
                "has_story_mention_after_publish_feed_bottom",
                IMMessageAnalytics.toFlag(
                    mentionMsgExtra?.hasStoryMentionAfterPublishFeedBottom
                )
            )
        }.also {
            eventSender.sendEvent(
                "receive_mention_auto_message",
                it
            )
        }
    } else {
        eventSender.sendEvent("receive_message", params)
    }
    // Closes the section opened at entry on every path that did not return early.
    MethodTrace.endSection("IMMessageAnalytics@7084.reportReceiveMessage$1")
}
