/*
 * Derives display and behaviour facts from a ChatMessage4 without changing its payload, such as
 * referenced video ids, react ids, sticker and card flags, reference hints and decoded extras.
 * Facts come from three sources: string entries in ext and localExt, JSON content parsed by
 * getOrParseJsonContent, and templates from TemplateParser for messages that carry protobuf
 * content. Decoded persistent extras, reference hints and referenced content are stored in the
 * message's local cache under numeric slots, so repeated calls skip decoding. getReferenceContent
 * depends on getReferenceHint. getTextReactAttachment falls back to getPersistentExtraData and
 * feeds getReactId, hasReactAttachment and isReactVideo.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.ReferenceInfoHint
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.CommentContent
import com.ss.android.ugc.aweme.im.message.content.GifContent
import com.ss.android.ugc.aweme.im.message.content.ShareAwemeContent
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.content.TextReactAttachment
import com.ss.android.ugc.aweme.im.message.content.adapter.getContentByMsgType
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContentOfRefMsg
import com.ss.android.ugc.aweme.im.message.content.adapter.getReferenceVideo
import com.ss.android.ugc.aweme.im.message.persistentext.adapter.PersistentExtraData
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.ImageCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.InteractionCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.message.template.card.dynamic.DynamicUiLocationType
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.message.template.component.GreetingCardInfoComponent
import com.ss.android.ugc.aweme.im.message.template.component.IconTypeComponent
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONObject

object MessageHelper2 {
    /**
     * 3 minutes converts to 180000 ms.
     */
    @JvmField
    val THREE_MINUTES_MS: Long = 3.toDuration(DurationUnit.MINUTES).toLong(DurationUnit.MILLISECONDS)
    const val ZERO_INT = 0
    /**
     * 1 hour converts to 3600000 ms.
     */
    @JvmField
    val ONE_HOUR_MS: Long = 1.toDuration(DurationUnit.HOURS).toLong(DurationUnit.MILLISECONDS)

    /**
     * Returns null for deleted or recalled messages. A non-empty aweme_id in localExt wins over
     * all parsing. Otherwise msgType picks the source: JSON share or comment content, a sticker,
     * card or image template, or, for types 5 and 7, the referenced message.
     */
    @JvmStatic
    fun getAwemeId(h: ChatMessage4): String? {
        if (h.messageStatus == MessageStatus.DELETED || h.messageStatus == MessageStatus.RECALLED) {
            return null
        }
        // An empty aweme_id is ignored, so parsing still runs.
        h.localExt.get("aweme_id")?.takeIf { it.isNotEmpty() }?.let { return it }

        return when (h.msgType) {
            11, 8, 1025 -> {
                // The nullable cast accepts null content, but non-null content of another class
                // would throw ClassCastException.
                val content = getOrParseJsonContent(h) as ShareAwemeContent?
                content?.itemId
            }

            40 -> {
                val content = getOrParseJsonContent(h) as CommentContent?
                content?.awemeId
            }

            1805 -> {
                val template = TemplateParser.parse(h) as StickerTemplate?
                template?.attachment?.id
            }

            1809 -> {
                // Unlike the other branches, this one yields "" instead of null when the template
                // or its video id is missing.
                val template = TemplateParser.parse(h) as AwemeCardTemplate?
                template?.baseVideoComponent?.id.orEmpty()
            }

            1801 -> {
                // Only the now_post scene reads the resource id from the image card request; other
                // 1801 scenes give null.
                if (h.scene == "now_post") {
                    val template = TemplateParser.parse(h) as ImageCardTemplate?
                    template?.baseRequestComponent?.queryData?.resourceID
                } else {
                    null
                }
            }

            5 -> {
                // With reference info, the referenced message alone decides the result and the
                // function returns at once, skipping getReferenceVideo. A missing ref_message_type
                // becomes -1. Referenced share content gives its itemId, and any other content
                // gives null.
                h.referenceInfo?.let { referenceInfo ->
                    val type = referenceInfo.ref_message_type?.toInt() ?: -1
                    return when (val refContent = getOrParseJsonContentOfRefMsg(h, type)) {
                        is ShareAwemeContent -> refContent.itemId
                        else -> null
                    }
                }
                // Reached only when reference info is absent.
                getReferenceVideo(h)?.refVideoId
            }

            // Same resolution as type 5.
            7 -> {
                h.referenceInfo?.let { referenceInfo ->
                    val type = referenceInfo.ref_message_type?.toInt() ?: -1
                    return when (val refContent = getOrParseJsonContentOfRefMsg(h, type)) {
                        is ShareAwemeContent -> refContent.itemId
                        else -> null
                    }
                }
                getReferenceVideo(h)?.refVideoId
            }

            else -> null
        }
    }

    /**
     * Type 11 returns the attachment id unchanged. Type 12 holds a comma-separated list and
     * returns its last entry trimmed, so "a, b" gives "b". A missing attachment, a missing type or
     * any other type gives null.
     */
    @JvmStatic
    fun getReactId(h: ChatMessage4): String? {
        val attachment = getTextReactAttachment(h)
        return when {
            attachment == null || attachment.type == null -> null
            attachment.type == 11 -> attachment.id
            attachment.type == 12 -> attachment.id
                ?.split(",")
                ?.lastOrNull()
                ?.trim()

            else -> null
        }
    }

    /**
     * Maps the a:src value of type 5 messages: giphy gives 1, tenor 2, ai_sticker 3, and anything
     * else or a missing key gives 0. Other message types always give 0.
     */
    @JvmStatic
    fun getStickerSourceType(h: ChatMessage4): Int {
        return if (h.msgType == 5) {
            when (h.ext["a:src"]) {
                "giphy" -> 1
                "tenor" -> 2
                "ai_sticker" -> 3
                else -> 0
            }
        } else {
            0
        }
    }

    /**
     * Returns the greeting info only when the parsed template is an interaction card.
     */
    @JvmStatic
    fun getGreetingCardInfo(h: ChatMessage4): GreetingCardInfoComponent? {
        val template = TemplateParser.parse(h)
        return if (template is InteractionCardTemplate) {
            (template as? InteractionCardTemplate)?.greetingCardInfoComponent
        } else {
            null
        }
    }

    @JvmStatic
    fun getLandingMsgType(h: ChatMessage4): String? {
        return h.ext["a:landing_msg_type"]
    }

    /**
     * Decodes the persistentExtra bytes once and caches the result in local cache slot 512. A
     * cached value of another type is ignored and decoding runs again. Null or empty bytes, a null
     * decode or conversion result, and any exception all give null. Failures are not cached, so a
     * failing message is decoded again on every call.
     */
    @JvmStatic
    fun getPersistentExtraData(h: ChatMessage4): PersistentExtraData? {
        val cached = h.getLocalCache<Any>(512)
        if (cached is PersistentExtraData) {
            (cached as? PersistentExtraData)?.let { return it }
        }

        if (h.persistentExtra != null && h.persistentExtra.size > 0) {
            val extraData = try {
                val extra = PersistentExtra.ADAPTER.decode(h.persistentExtra) ?: return null
                PersistentExtraConverter.toPersistentExtraData(extra) ?: return null
            } catch (_: Exception) {
                return null
            }
            h.putLocalCache(512, extraData)
            return extraData
        }

        return null
    }

    /**
     * When the config supplies an allow list, a ref_message_type outside it returns null before
     * the cache in slot 502 is read. A missing config, list or ref type lets the message pass.
     * Parse exceptions and non-hint results return null and leave the cache empty.
     */
    @JvmStatic
    fun getReferenceHint(h: ChatMessage4): ReferenceInfoHint? {
        val allowedTypes = MessageConfigHolder.lazyConfig.value?.allowedReferenceTypes()
        if (allowedTypes != null) {
            val refMessageType = h.referenceInfo?.ref_message_type
            if (refMessageType != null && !allowedTypes.contains(refMessageType.toInt())) {
                return null
            }
        }

        h.getLocalCache<Any>(502)?.let { cached ->
            val hint = cached as? ReferenceInfoHint
            if (hint != null) {
                return hint
            }
        }

        h.referenceInfo?.hint?.let { hintStr ->
            try {
                val hint = GsonUtils6.fromJson(ReferenceInfoHint::class.java, hintStr) as? ReferenceInfoHint
                if (hint != null) {
                    h.putLocalCache(502, hint)
                    return hint
                }
            } catch (_: Exception) {
                // Ignore deserialization errors
            }
        }
        return null
    }

    @JvmStatic
    fun getReferenceContent(h: ChatMessage4): BaseContent? {
        // Slot 503 holds the parsed reference content. A cache hit returns before getReferenceHint
        // runs, so the allow-list check is skipped.
        val cached = h.getLocalCache<Any>(503)
        if (cached != null && cached is BaseContent) {
            return cached
        }

        // A null hint, or a refmsg_type that getContentByMsgType cannot map, returns null and
        // caches nothing.
        val hint = getReferenceHint(h) ?: return null
        val content = getContentByMsgType(hint.refmsg_content, hint.refmsg_type) ?: return null
        h.putLocalCache(503, content)
        return content
    }

    /**
     * Returns "" rather than null when s:recall_uid is absent.
     */
    @JvmStatic
    fun getRecallUid(h: ChatMessage4): String {
        return h.ext["s:recall_uid"] ?: ""
    }

    /**
     * An explicit a:set_by always wins, even when empty. Without it, the result is "advertiser"
     * when a:create_src is "ad" or a:ad_creative_id passes isValidId, and "" otherwise.
     */
    @JvmStatic
    fun getSetBy(h: ChatMessage4): String {
        return h.ext["a:set_by"] ?: if (h.ext["a:create_src"] == "ad" ||
            ConversationIdUtils.isValidId(h.ext["a:ad_creative_id"])
        ) {
            "advertiser"
        } else {
            ""
        }
    }

    /**
     * Type 5 reads the attachment from GIF JSON content and type 7 from text JSON content; content
     * of another class gives null. All other types rebuild an attachment from the persistent
     * extra's feature attachment, copying its type value, id, uid and original create time.
     */
    @JvmStatic
    fun getTextReactAttachment(h: ChatMessage4): TextReactAttachment? {
        return when (h.msgType) {
            5 -> {
                val content = getOrParseJsonContent(h)
                if (content is GifContent) {
                    (content as? GifContent)?.attachment
                } else {
                    null
                }
            }

            7 -> {
                val content = getOrParseJsonContent(h)
                if (content is TextContent) {
                    (content as? TextContent)?.attachment
                } else {
                    null
                }
            }

            else -> {
                getPersistentExtraData(h)?.featureAttachment?.let {
                    TextReactAttachment(it.type.value, it.id, it.uid, it.originalCreateTime)
                }
            }
        }
    }

    /**
     * Messages with protobuf content are checked through the template's attachment component,
     * which must have a non-empty id. Other messages are checked through the JSON refVideo. The
     * paths never mix, so a JSON refVideo is ignored whenever protobuf bytes exist.
     */
    @JvmStatic
    fun hasReferenceVideo(h: ChatMessage4): Boolean {
        if (hasContentPb(h)) {
            val template = TemplateParser.parse(h)
            val component = template?.attachmentComponent()
            if (component != null && StringParser.isNotEmpty(component.id)) {
                return true
            }
        } else {
            val content = getOrParseJsonContent(h)
            if (content?.refVideo != null) {
                return true
            }
        }
        return false
    }

    // Sticker message whose template marks it as a static AI sticker
    @JvmStatic
    fun isStickerMessage(h: ChatMessage4): Boolean {
        if (h.msgType != 1805) {
            return false
        }

        val template = TemplateParser.parse(h)
        return template?.let { isAimojiStaticSticker(it) } ?: false
    }

    /**
     * Compares the template's a:sticker_type query extra with the string form of the static type
     * value. A missing extra gives false.
     */
    @JvmStatic
    fun isAimojiStaticSticker(template: BaseTemplate): Boolean {
        return template.requestComponent().queryData.extras["a:sticker_type"] == StickerType5.AIMOJI_STICKER_STATIC.type.toString()
    }

    /**
     * True only for 1805 messages whose sticker template has stickerVariant 2.
     */
    @JvmStatic
    fun isSpecialStickerVariant(h: ChatMessage4): Boolean {
        if (h.msgType != 1805) {
            return false
        }

        val template = TemplateParser.parse(h) as StickerTemplate?
        return template != null && template.stickerVariant == 2
    }

    /**
     * Builds a new set on each call. Unlike isGreetingType, it does not accept 1818.
     */
    @JvmStatic
    fun isPreviewType(h: ChatMessage4): Boolean {
        return setOf(1802, 1803).contains(h.msgType)
    }

    /**
     * Null content gives false. Otherwise the result is true only when awemeStatus equals the
     * NORMAL value.
     */
    @JvmStatic
    fun isCommentNormal(h: ChatMessage4): Boolean {
        val content = getOrParseJsonContent(h) as CommentContent? ?: return false
        return content.awemeStatus == AwemeStatus4.NORMAL.value
    }

    /**
     * A null message, a missing code or a non-numeric code gives false. Only code 100022 gives
     * true.
     */
    @JvmStatic
    fun isBlockedError(h: ChatMessage4?): Boolean {
        h?.localExt?.get("s:msg_error_code")?.let { code ->
            code.toIntOrNull()?.let { errorCode ->
                return errorCode == 100022
            }
        }
        return false
    }

    /**
     * Requires isStickerMessage first, so only static AI stickers of type 1805 can match. The
     * template is then parsed again to read stickerCreateScene.
     */
    @JvmStatic
    fun isStickerCreateSceneTwo(h: ChatMessage4): Boolean {
        if (!isStickerMessage(h)) {
            return false
        }

        val template = TemplateParser.parse(h) as StickerTemplate?
        return template != null && template.stickerCreateScene == 2
    }

    /**
     * Only type 2000 dynamic cards placed in the message center return true. Null messages and
     * missing info give false.
     */
    @JvmStatic
    fun isMessageCenterDynamic(h: ChatMessage4?): Boolean {
        if (h == null) {
            return false
        }

        if (h.msgType == 2000) {
            val template = TemplateParser.parse(h) as DynamicCardTemplate?
            return template?.dynamicInfo?.uiLocationType == DynamicUiLocationType.MESSAGE_CENTER
        }

        return false
    }

    /**
     * Needs a type 2000 card with non-empty fallback text and an icon type other than DEFAULT. A
     * missing image component yields a null icon type, and null also counts as not DEFAULT.
     */
    @JvmStatic
    fun hasFallbackIcon(h: ChatMessage4): Boolean {
        if (2000 != h.msgType) {
            return false
        }

        val iconType =
            (TemplateParser.parse(h) as DynamicCardTemplate?)?.fallbackInfo?.imageComponent?.iconType
        val text =
            (TemplateParser.parse(h) as DynamicCardTemplate?)?.fallbackInfo?.textComponent?.text

        return StringParser.isNotEmpty(text) && iconType != IconTypeComponent.DEFAULT
    }

    /**
     * A localExt a:force_mask of "1" masks the message outright. Otherwise ext a:force_mask holds
     * a comma-separated list of user ids, and the message is masked when the current id equals an
     * entry exactly. So "12,34" masks "34" but not " 34". A null current id is compared as "",
     * which matches only an empty entry, such as the one a trailing comma produces.
     */
    @JvmStatic
    fun isForceMasked(h: ChatMessage4): Boolean {
        return try {
            if ("1" == h.localExt["a:force_mask"]) {
                return true
            }

            h.ext["a:force_mask"]?.let { mask ->
                val userIds = mask.split(",")
                val curUserId = (ServiceLocator15.`instance`.getAccountService2() as UserSession3).getCurUserId()
                return userIds.contains(curUserId ?: "")
            }

            false
        } catch (e: NumberFormatException) {
            e.toString()
            false
        }
    }

    /**
     * True only for react attachment types 11 and 12, the same types getReactId resolves.
     */
    @JvmStatic
    fun hasReactAttachment(h: ChatMessage4?): Boolean {
        if (h == null) {
            return false
        }
        getTextReactAttachment(h)?.let { attachment ->
            val type = attachment.type
            return type == 11 || type == 12
        }
        return false
    }

    @JvmStatic
    fun isConversationOfType(h: ChatMessage4): Boolean {
        return h.conversationType == ChatTypeConstants.oneToOneChatType
    }

    /**
     * The listed types are always hidden, whatever their status. Any other type is hidden only
     * once recalled.
     */
    @JvmStatic
    fun isHiddenMessage(h: ChatMessage4): Boolean {
        return when (h.msgType) {
            1, 1031, 4013, 4058, 4065, 4066,
            4006, 4007, 4008, 4009, 4010, 4011 -> true

            else -> h.messageStatus == MessageStatus.RECALLED
        }
    }

    @JvmStatic
    fun isGreetingType(h: ChatMessage4): Boolean {
        return h.msgType == 1802 ||
               h.msgType == 1803 ||
               h.msgType == 1818
    }

    @JvmStatic
    fun isStickerCreateSceneOne(h: ChatMessage4): Boolean {
        if (!isStickerMessage(h)) {
            return false
        }

        val template = TemplateParser.parse(h) as StickerTemplate?
        return template != null && template.stickerCreateScene == 1
    }

    /**
     * Matches only the exact string "true".
     */
    @JvmStatic
    fun isQuickReply(h: ChatMessage4): Boolean {
        return "true" == h.localExt["quick_reply_message"]
    }

    /**
     * Requires a react attachment first. Protobuf messages then need any template attachment
     * component, without the non-empty id check that hasReferenceVideo applies. JSON messages need
     * refVideo.
     */
    @JvmStatic
    fun isReactVideo(h: ChatMessage4?): Boolean {
        if (!hasReactAttachment(h)) {
            return false
        }

        h?.let { message ->
            return if (hasContentPb(message)) {
                val template = TemplateParser.parse(message)
                template?.attachmentComponent() != null
            } else {
                val content = getOrParseJsonContent(message)
                content?.refVideo != null
            }
        }

        return false
    }

    /**
     * Only msgStatus 0 and 1 count as pending.
     */
    @JvmStatic
    fun isPending(h: ChatMessage4): Boolean {
        return h.msgStatus == 0 || h.msgStatus == 1
    }

    @JvmStatic
    fun isChatbotReply(h: ChatMessage4?): Boolean {
        if (h == null) {
            return false
        }
        return "chatbot_reply" == h.ext["a:src"]
    }

    @JvmStatic
    fun isSelfSent(h: ChatMessage4): Boolean {
        return h.isSelf(getCurrentUserId())
    }

    /**
     * Applies no msgType filter. A missing template or attachment component gives false.
     */
    @JvmStatic
    fun isStoryReply(h: ChatMessage4): Boolean {
        val template = TemplateParser.parse(h)
        return template?.attachmentComponent()?.let { component ->
            component.type == AttachmentTypeComponent.ATTACHMENT_TYPE_STORY_REPLY
        } ?: false
    }

    @JvmStatic
    fun isPlainText(h: ChatMessage4): Boolean {
        return h.msgType == 1 ||
            h.msgType == 1031 ||
            h.msgType == 1039
    }

    /**
     * Null or zero-length contentPB counts as no protobuf content. The reference-video and
     * react-video checks use this to choose template parsing over JSON parsing.
     */
    @JvmStatic
    fun hasContentPb(h: ChatMessage4): Boolean {
        val contentPB = h.contentPB
        return contentPB != null && contentPB.size > 0
    }

    @JvmStatic
    fun isCardType(h: ChatMessage4): Boolean {
        return h.msgType == 4002 ||
            h.msgType == 4046 ||
            h.msgType == 4047
    }

    /**
     * Matches only the exact string "true".
     */
    @JvmStatic
    fun isViolative(h: ChatMessage4): Boolean {
        return "true" == h.ext["a:is_violative"]
    }

    /**
     * Builds a detached message from a reference hint so the same helpers can inspect the
     * referenced message. It is marked not recalled and takes its content, type and sender from
     * the hint. A sender that is not numeric becomes 0, so "abc" gives 0L.
     */
    @JvmStatic
    fun buildReferenceMessage(hint: ReferenceInfoHint): ChatMessage4 {
        val tmp = ChatMessage4()
        tmp.ext["s:is_recalled"] = "0"

        if (hint.refmsg_sub_type == null) {
            if (hint.refmsg_type == 5) {
                try {
                    val json = JSONObject(hint.refmsg_content)
                    if (json.optLong("image_id") == NudgeEmojiConfig.nudgeEmoji.id) {
                        tmp.ext["a:src"] = hint.refmsg_sub_type
                    }
                } catch (_: Exception) {
                    // Ignore parsing errors
                }
            }
        } else {
            // A present sub type is copied into a:src, which getStickerSourceType and
            // isChatbotReply read.
            tmp.ext["a:src"] = hint.refmsg_sub_type
        }

        // The light interaction name is copied only when non-empty.
        if (StringParser.isNotEmpty(hint.refmsg_light_interaction_name)) {
            tmp.ext["a:light_interaction_name"] = hint.refmsg_light_interaction_name
        }

        tmp.content = hint.refmsg_content
        tmp.msgType = hint.refmsg_type
        tmp.sender = hint.refmsg_uid.toLongOrNull() ?: 0L

        return tmp
    }
}
