/*
 * Builds the property map for a "send_message" analytics event from an outgoing chat message and
 * then tracks it. The map starts from extras loaded by the message analytics service. Each later
 * step adds or overwrites keys using the message's local ext, its parsed template, its scene and
 * type, the conversation store and the contact API. Later puts win, so order matters. The
 * analytics service's updateExtras runs near the end, and the studio flags, enter_from,
 * enter_method, minis keys and text-to-picture fields are put after it so they override anything
 * it set. The whole body runs inside a trace section whose begin and end labels match.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.VoiceMessageTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMCategoryAnalytics
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.SendTemplateMessageAnalytics
import com.ss.android.ugc.aweme.im.service.analytics.IIMMessageAnalytics
import com.ss.android.ugc.aweme.im.service.analytics.IMessageAnalyticsUtils
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import kotlin.math.roundToInt

suspend fun onMessageSending(h: ChatMessage) {
    TraceSection.begin("SendTemplateMessageAnalytics@337a.onMessageSending$1")

    // If the analytics instance is missing or loadExtras yields null, the map starts empty, so the
    // from_group_id block below is skipped entirely.
    val extras: MutableMap<String, Any?> = IIMMessageAnalytics.getInstance()
        ?.loadExtras(System.currentTimeMillis(), h, ContactUtilsImpl()) ?: LinkedHashMap()

    // An already present "from_group_id" gets replaced by the most specific group id known for this message
    if (extras.containsKey("from_group_id")) {
        val enterMethod = extras.get("enter_method")
        // For these panel and quick-reply entry methods, the local ext's from_group_id wins, then
        // the template attachment id. For every other entry method only current_video_gid is
        // looked at.
        val fromGroupId = if (listOf("quick_reply_pannel", "quick_reply_auto", "recommend_panel", "head_icon").contains(enterMethod)) {
            h.getLocalExt()["from_group_id"] ?: TemplateParser.parse(h)?.getAttachment()?.id
        } else {
            h.getLocalExt()["current_video_gid"]
        }
        // When no id is found, the loaded value stays unless the profile fallback below applies.
        // Forwarded messages never take that fallback.
        if (fromGroupId != null) {
            extras.put("from_group_id", fromGroupId)
        } else if (enterMethod != "forward") {
            val info = IMAnalyticsUtil.sessionInfo
            // The profile group id is used only when the current session is a chat room entered
            // from another user's homepage.
            if (info is ChatRoomSessionInfo && info.enterFromForMob == "others_homepage") {
                info.enterProfileGroupId?.let { extras.put("from_group_id", it) }
            }
        }
    }

    val story = h.getLocalExt()["use_story_gid"]
    // use_story_gid overrides any from_group_id chosen above and is added even when the loaded
    // extras had no such key.
    if (story != null) {
        extras.put("from_group_id", story)
    }

    // Mesaj Tipi Çıkarımları
    if (h.getMsgType() == 1809) {
        // Only the scene decides among the share_* values here, and any scene not listed falls
        // back to "share_video".
        if (h.getScene() == "share_video_story") {
            extras.put("message_type", "share_story")
        } else if (h.getScene() == "share_highlight_story") {
            extras.put("message_type", "share_highlight_story")
        } else if (h.getScene() == "share_highlight_story_collection") {
            extras.put("message_type", "share_highlight_story_collection")
        } else {
            extras.put("message_type", "share_video")
        }
    } else if (h.getMsgType() == 1813) {
        extras.put("message_type", "voice_message")
        val template = TemplateParser.parse(h) as VoiceMessageTemplate?
        if (template != null) {
            val ec = template.audioWaveComponent
            if (ec != null) {
                val t = ec.volumeLevels.size
                val sampleRate = ec.sampleRate
                // The duration is the count of volume levels divided by the sample rate; for
                // example 150 levels at 50.0 gives 3.0, reported as "3". A NaN result, such as an
                // empty list over a zero rate, is reported as "0".
                val duration = t / sampleRate
                extras.put("voice_duration", (if (!duration.isNaN()) duration.roundToInt() else 0).toString())
                extras.put("voice_message_send_type", h.getLocalExt()["voice_message_send_type"])
            }
        }
    } else if (h.getMsgType() == 1817) {
        extras.put("message_type", "share_repost")
        extras.put("enter_type", h.getLocalExt()["enter_type"])
        extras.put("enter_method", h.getLocalExt()["enter_method"])
        extras.put("share_repost_type", h.getLocalExt()["share_repost_type"])
        extras.put("repost_type", h.getLocalExt()["repost_type"])
    } else {
        if (IMStickerApi.instance().getImSocialAvatarService().isAimojiScene(h.getScene())) {
            extras.put("message_type", "aimoji")
        } else {
            val lightInteractionPlatformService = pluggableSpiForReal(ILightInteractionPlatformService::class.java)
            // The generic message-type path runs when the light interaction service is absent or
            // does not ask to skip this message.
            if (lightInteractionPlatformService == null || !lightInteractionPlatformService.shouldSkip(h)) {
                val scene = h.getScene()
                if (scene != null && "reply_repost_sticker" == scene) {
                    extras.put("message_type", if (!MessageUtils.isAimojiSticker(h)) "sticker" else "aimoji")
                } else if (h.getScene() != "share_video_system" &&
                    h.getScene() != "share_image_system" &&
                    h.getScene() != "photo_swap_ping" &&
                    h.getScene() != "photo_swap_pong" &&
                    h.getScene() != "fortune_cookie"
                ) {
                    extras.put("message_type", IMessageAnalyticsUtils.getInstance()?.getMessageType(h))
                }
            }
        }
    }

    // Temel Parametreleri Ekleme (put)
    extras.put("message_template", SendTemplateMessageAnalytics.getMessageTemplate(h))
    // An absent follow status is sent as an empty string rather than left out.
    extras.put("author_follow_status", h.getLocalExtValue("author_follow_status") ?: "")

    h.getLocalExt()["is_recommended_chat"]?.let {
        extras.put("is_recommended_chat", it)
    }

    (TemplateParser.parse(h)?.getAttachment())?.let {
        if (it.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY) {
            extras.put("story_type", "story")
        }
    }

    IMessageAnalyticsUtils.getInstance()?.getMessageTypeInfo(h, null)?.let {
        extras.put("message_type_v2", it.messageType)
        extras.put("content_type", it.contentType)
    }

    if (h.getLocalExt()["is_dm_text_icon"] == "1") extras.put("is_dm_text_icon", "1")
    if (h.getLocalExt()["has_text"] == "1") extras.put("has_text", "1")

    val media_creation_uuid = h.getLocalExt()["s:media_creation_uuid"]
    // An empty or missing media creation uuid falls back to the message's own uuid, so
    // media_task_id is always set.
    extras.put(
        "media_task_id",
        if (media_creation_uuid.isNullOrEmpty()) h.getUuid() else media_creation_uuid
    )

    h.getLocalExt()["is_repost_quick_reply"]?.let {
        extras.put("is_repost_quick_reply", it)
    }

    // This value can still be replaced by a valid enter_method from the local ext further down.
    if ((h.getScene() == "private_image" || h.getScene() == "private_video") && h.getLocalExtValue("panel_source") == "share_panel") {
        extras.put("enter_method", "detail_page_share_panel")
    }

    val y = Conversation.getStore(InboxType.TIKTOK_SOCIAL_IM).getConversation(h.getConversationId())
    // The chat category is added only when the conversation is found in the social inbox store.
    if (y != null) {
        extras.put("is_message_request", IMCategoryAnalytics.getChatCategory(y))
    }

    // The follow status is added only when the contact API resolves a user for the id derived from
    // the conversation.
    IMContactApi.getContactHolder().getContactApi().getUserByIdentity(ConversationIdUtil.getSettingLong(h.getConversationId()).toString(), "im_followstatus", false)?.let {
        extras.put("follow_status", IMContactApi.getContactHolder().getContactApi().getUserFollowStatus(it))
    }

    h.getLocalExt()["is_search"]?.let { extras.put("is_search", it) }
    h.getLocalExt()["has_friends_tag"]?.let { extras.put("has_friends_tag", it) }
    h.getLocalExt()["sticker_type_str"]?.let { extras.put("sticker_type_str", it) }
    h.getLocalExt()["is_visual_poet"]?.let { extras.put("is_visual_poet", it) }

    if (h.getScene() == "quick_video_react") {
        extras.put("enter_method", "quick_live_react")
        h.getLocalExt()["enter_method_type"]?.let { extras.put("enter_method_type", it) }
        extras.put("enter_from", "chat")
    }

    // enter_from here may come from loadExtras or from the quick_video_react branch just above.
    if ((extras.get("enter_from") ?: "") == "school_community_page") {
        val message_gid = h.getLocalExt()["explore_from_group_id"]
        val awemeCardTemplate = TemplateParser.parse(h) as AwemeCardTemplate?
        val videoId = awemeCardTemplate?.baseVideoComponent?.id
        // school_is_inner is "1" only when the explore group id is non-empty and differs from the
        // card's video id. For example "123" against "456" gives "1", and when no card template
        // parses, any non-empty id gives "1".
        extras.put("school_is_inner", (if (StringUtils.isNotEmpty(message_gid) && message_gid != videoId) 1 else 0).toString())
        extras.put("school_innerfeed_entrance_group_id", message_gid ?: "")
    }

    // Keys put after this call take precedence over anything updateExtras writes.
    IIMMessageAnalytics.getInstance()?.updateExtras(h, extras)

    extras.put("is_studio_generated", if (MessageUtils.isStudioGenerated(h)) "1" else "0")
    // A message counts as studio-animated only when it is also studio-generated.
    extras.put("is_studio_animated", if (MessageUtils.isStudioAnimated(h) && MessageUtils.isStudioGenerated(h)) "1" else "0")

    // enter_from and enter_method from the local ext replace earlier values only when
    // ExtValueChecker accepts them.
    val enterFrom = h.getLocalExt()["enter_from"]
    if (ExtValueChecker.isValid(enterFrom)) {
        extras.put("enter_from", enterFrom)
    }
    val enterMethod = h.getLocalExt()["enter_method"]
    if (ExtValueChecker.isValid(enterMethod)) {
        extras.put("enter_method", enterMethod)
    }

    val minis_list = listOf(
        "minis_id", "minis_type", "minis_enter_from", "minis_enter_method",
        "minis_content_type", "minis_entrance_video_id", "minis_click_id",
        "minis_ttoclid"
    )

    // Each minis key is copied only when its local ext value passes the validity check; invalid
    // ones leave any earlier value untouched.
    for (x_str in minis_list) {
        val value = h.getLocalExt()[x_str]
        if (ExtValueChecker.isValid(value)) {
            extras.put(x_str, value)
        }
    }

    // Ekstra Text Trans Pic Metadata Eklemeleri
    val local_ext = h.getLocalExt()
    if (local_ext != null) {
        val enter_from2 = local_ext["enter_from"]
        val is_text_trans_pic = local_ext["is_text_trans_pic"]
        // The text-mode and AI image fields are reported only for text-to-picture messages sent
        // from the video edit page.
        if (enter_from2 == "video_edit_page" && is_text_trans_pic == "1") {
            val is_text_mode = local_ext["is_text_mode"]
            if (is_text_mode != null) extras.put("is_text_mode", is_text_mode)
            if (is_text_trans_pic != null) extras.put("is_text_trans_pic", "1")
            local_ext["is_ai_text_mode"]?.let { extras.put("is_ai_text_mode", it) }
            local_ext["ai_generated_image_style"]?.let { extras.put("ai_generated_image_style", it) }
        }
    }

    // Final Gönderim
    ServiceLocator.INSTANCE.refresh()
    // The event is tracked with the map exactly as built by all the steps above, and the trace
    // section is closed afterwards.
    EventTracker.trackEvent("send_message", extras)

    TraceSection.end("SendTemplateMessageAnalytics@337a.onMessageSending$1")
}
