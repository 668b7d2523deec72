/*
 * Implements the message view helper contract as a stateless singleton. It builds span drawables
 * for chat messages, decides which message type codes are supported, and turns system messages and
 * their template keys into analytics events. Each method reads only its arguments plus the
 * conversation store and service holders, and keeps nothing between calls. When session data is
 * missing, events fall back to chat type -1 and an empty conversation id, so they are still
 * logged.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.SystemContent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.aweme.im.service.IMessageViewHelper

object ChatMessageViewHelper : IMessageViewHelper {
    /**
     * Passes every argument straight to SpanDrawable and does not consult isSupportedType itself.
     */
    override fun create(
        messageType: Int,
        sender: IMUser?,
        localDraft: String?,
        session: SessionInfo?,
        message: ChatMessage4?
    ) = SpanDrawable(messageType, sender, localDraft, session, message)

    /**
     * The fixed codes are checked first. Any other code is accepted only if SharedKeys.extraTypes
     * contains it, and that set is read on every call. For example, 35 matches directly, while 10
     * returns true only when it is in that set.
     */
    override fun isSupportedType(messageType: Int): Boolean =
        messageType == 1 ||
            messageType == 2 ||
            messageType == 3 ||
            messageType == 4 ||
            messageType == 5 ||
            messageType == 6 ||
            messageType == 7 ||
            messageType == 35 ||
            messageType == 8 ||
            messageType == 9 ||
            messageType == 12 ||
            messageType == 13 ||
            messageType == 15 ||
            messageType == 16 ||
            messageType == 17 ||
            messageType == 25 ||
            messageType == 26 ||
            messageType == 200001 ||
            messageType == 200002 ||
            messageType == 20 ||
            messageType == 21 ||
            messageType == 27 ||
            messageType == 200003 ||
            messageType == 300000 ||
            messageType == 31 ||
            messageType == 34 ||
            messageType == 33 ||
            messageType == 36 ||
            messageType == 200004 ||
            messageType == 40 ||
            messageType == 37 ||
            messageType == 43 ||
            messageType == 45 ||
            messageType in SharedKeys.extraTypes.value

    override fun reportSystemEvents(
        message: ChatMessage4?,
        systemContent: SystemContent?,
        session: SessionInfo?
    ) {
        // Without a message there is nothing to inspect, so no event is reported.
        if (message == null) return

        // If the parsed local ext of a check message carries a tracking scene, only that scene is
        // reported. The early return then skips all the type-specific events below.
        val check = MessageContentParser.parseCheckMessage(message.localExt)
        check?.eventTrackingStruct?.scene?.let { scene ->
            ChatEventTracker.track(
                session?.chatType ?: -1,
                scene
            )
            return
        }

        // Legacy system messages report only when their scene is exactly this notice string.
        if (message.msgType == MessageType8.LEGACY_MESSAGE_TYPE_SYSTEM.value &&
            message.scene == "safety_screenshot_notice") {
            ChatEventTracker.track(
                session?.chatType ?: -1,
                "safety_screenshot_notice"
            )
        }

        // This check and the 4073 check below are independent of each other and of the legacy
        // check. A message that matches none of them reports nothing.
        if (message.msgType == 4072) {
            ChatEventTracker.track(
                session?.chatType ?: -1,
                "effect_repeated_sending",
                message.msgType,
                session?.conversationId ?: ""
            )
        }

        if (message.msgType == 4073) {
            ChatEventTracker.track(
                session?.chatType ?: -1,
                "effect_high_frequency_sharing",
                message.msgType,
                session?.conversationId ?: ""
            )
        }

    }

    override fun reportSystemContent(
        systemContent: SystemContent?,
        processId: String?,
    ) {
        if (systemContent == null) return
        // Only the first template key is inspected, and an absent or empty template ends
        // reporting.
        val key = systemContent.template?.firstOrNull() ?: return

        // This block and the action block below are not exclusive, so one key can log both events.
        if (SystemContent.isSafeWarningLink(key)) {
            // ensureInitialized is called before every EventLogger13 call in this object.
            ServiceLocator15.instance.ensureInitialized()
            val p = EventParams11()
            p["action_type"] = "show"
            EventLogger13.trackEventAll("im_official_alert", p)
        }

        if (key.action == 3 || key.action == 7) {
            // For actions 3 and 7, a missing extra map returns before show_chat_notice is logged.
            // A missing scene entry still logs, with a null notice_type.
            val extra = key.extra ?: return
            val noticeType = extra["scene"]
            ServiceLocator15.instance.ensureInitialized()
            val p = EventParams11()
            p["notice_type"] = noticeType
            p["process_id"] = processId
            EventLogger13.trackEventAll("show_chat_notice", p)
        }

    }

    /**
     * Looks the sender up by its id as a string plus secSender, tagging the lookup with the local
     * db source label. The result may be null.
     */
    override fun getSenderUser(chatMessage: ChatMessage4): IMUser? {
        return ContactServiceHolder.getService()
            .getUserService()
            .fetchUser(
                chatMessage.sender.toString(),
                chatMessage.secSender,
                "im_local_db"
            )
    }

    override fun handleAction(key: SystemContent.Key, session: SessionInfo?, message: ChatMessage4?) {
        // Dispatches on the key's action code. Listed codes log fixed events, and any other code
        // falls back to the scene held in the key's extra map.
        when (key.action) {
            1 -> {
                val chatType = session?.chatType ?: -1
                ServiceLocator15.instance.ensureInitialized()
                val mappedType = ChatTypeMapper.toChatTypeName(chatType)
                EventLogger13.trackEventAll(
                    "show_inline_dm_option",
                    mapOfPairs(
                        "enter_from" to "chat",
                        "chat_type" to mappedType,
                        "platform" to "internal",
                        "scene" to "block_user",
                    )
                )
            }
            34, 13 -> {
                // The risky flag defaults to false when no conversation comes back, and it chooses
                // between the filtered request label and the chat label.
                val isRisky = ConversationStore2.Companion
                    .onlyInChatStore(ImBizType.TIKTOK_SOCIAL_IM)
                    .getConversation(message?.conversationId)
                    ?.isRisky ?: false

                // Nothing is reported when initialize returns null.
                IMMediaServiceInternalBridge.initialize()?.apply {
                    val chatType = ChatTypeMapper.toChatTypeName(session?.chatType ?: -1)
                    val fromFriend = if (isRisky) "filtered_message_request" else "chat"
                    // A null message, or one whose thumbnail is a video, gets the nude filter
                    // group id. Any other message gets the safety tools label.
                    val groupId = if (message != null) {
                        if (MediaThumbnailApiProvider.getThumbnailApi()
                                ?.isVideoThumbnail(message) == true) {
                            "sensitive_content_nude_filter"
                        } else "dm_safety_tools_restructure"
                    } else {
                        "sensitive_content_nude_filter"
                    }
                    this.reportMediaSent(message?.msgType, fromFriend, chatType, "internal", groupId)
                }
            }
            14 -> {
                IMMediaServiceInternalBridge.initialize()
                    ?.reportMediaSent(null, "chat", "private", "internal", "enable_dm_push_permission")
            }
            16 -> {
                IMMediaServiceInternalBridge.initialize()
                    ?.reportMediaSent(null, "chat", "private", "internal", "media_screenshot")
            }
            29 -> {
                InlineDmAnalytics.track(
                    ActivityStatusPermissionEvent.DEFAULT,
                    if (session?.isGroupChat == true) "group" else "private",
                    message?.conversationId,
                    8
                )
            }
            17 -> {
                InlineDmAnalytics.track(
                    SocialAvatarTabEvent.DEFAULT,
                    if (session?.isGroupChat == true) "group" else "private",
                    null,
                    12
                )
            }
            // Logs the same event name and type code 4073 that reportSystemEvents uses for message
            // type 4073.
            44 -> {
                ChatEventTracker.track(
                    session?.chatType ?: -1,
                    "effect_high_frequency_sharing",
                    4073,
                    session?.conversationId ?: ""
                )
            }
            else -> {
                // Without a scene in extra, nothing is logged, including the age tag event below.
                key.extra?.get("scene")?.let { keyword ->
                    ChatEventTracker.track(
                        session?.chatType ?: -1,
                        keyword,
                        message?.msgType
                    )

                    // For example, action 6 with scene age_tag logs both the generic scene event
                    // and pns_age_down_notification with variant 16.
                    if (key.action == 6 && keyword == "age_tag") {
                        ServiceLocator15.instance.ensureInitialized()
                        val c = EventParams11()
                        c["enter_from"] = "dm_banner"
                        c["variant"] = "16"
                        EventLogger13.trackEventAll("pns_age_down_notification", c)
                    }

                }
            }
        }
    }

    override fun getSceneName(chatMessage: ChatMessage4?): String  {
        // A null message and every type other than 1802 or 1803 map to chat.
        return when (chatMessage?.msgType) {
            1802 -> "view_picture"
            1803 -> "view_private_video"
            else -> "chat"
        }
    }

}
