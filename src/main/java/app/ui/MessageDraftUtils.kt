/*
 * Helpers for sending a chat message from the input box: they turn mention spans into RichTextInfo
 * lists, build the text content, and assemble the data that goes with it, such as string
 * parameters, transient extra bytes, tracking parameters and a reference to a quoted message. Each
 * function keeps no state and works only on its arguments plus service lookups. The list returned
 * by extractMentions has the shape that createTextContent and buildDraftParams take.
 */
package app.ui

import android.text.Editable
import com.bytedance.im.core.proto.ReferenceInfo
import com.bytedance.ies.im.core.api.model.RichTextInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.ReferenceInfoHint
import com.ss.android.ugc.aweme.im.message.content.TextContent
import com.ss.android.ugc.aweme.im.message.content.TextReactAttachment
import com.ss.android.ugc.aweme.im.saas.host.api.feature.interaction.InteractionFeature
import com.ss.android.ugc.aweme.im.sdk.chat.utils.ChatRoomEventTrackingStore
import com.ss.android.ugc.aweme.im.send.service.IMSendMessageService
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * 草稿相关通用工具类
 */
object MessageDraftUtils {

    /**
     * 构建透传参数
     */
    internal fun buildDraftParams(
        richTextInfoList: List<RichTextInfo>?,
        sessionInfo: SessionInfo?,
        autoFilledInputContentData: AutoFilledInputContentData?

    ): Map<String, String> {
        val draftParams = mutableMapOf<String, String>()
        // Auto-fill keys are copied only when the auto-filled text is unmodified and the session's
        // sync ext is non-empty with aweType 711.
        if (autoFilledInputContentData != null && !autoFilledInputContentData.isModified) {
            // 未修改, 填充a:sq_id、a:sq_ver、a:set_by、a:landing_msg_type
            if (StringParser.isNotEmpty(sessionInfo?.inputAutoFilledSyncExt)
                && sessionInfo != null && sessionInfo.inputAutoFilledAweType == 711
            ) {
                try {
                    // The ext is parsed as a JSON object; a missing key yields an empty string,
                    // while a non-string value throws, is caught, and leaves only the keys written
                    // before it.
                    val syncExt: Map<*, *>? = GsonUtils
                        .fromJson(sessionInfo.inputAutoFilledSyncExt, Map::class.java)
                    syncExt?.let {
                        draftParams["a:sq_id"] = (syncExt["a:sq_id"] ?: "") as String
                        draftParams["a:sq_ver"] = (syncExt["a:sq_ver"] ?: "") as String
                        draftParams["a:set_by"] = (syncExt["a:set_by"] ?: "") as String
                        draftParams["a:landing_msg_type"] = (syncExt["a:landing_msg_type"] ?: "") as String
                    }
                } catch (e: Exception) {
                    // 解析失败则不填充
                }
            }
        }
        // Mention uids are de-duplicated in first-seen order and comma-joined, e.g. uids 12, 34,
        // 12 give "12,34"; an empty list stores an empty string.
        if (richTextInfoList != null) {
            val uids = richTextInfoList.map { it.mentionedUid }
            draftParams["a:mentioned_uids"] = uids.distinct().joinToString(",")
        }
        return draftParams
    }

    internal fun encodeViaService(content: String?): ByteString? {
        // Returns null when no IMSendMessageService implementation is available.
        val service = pluggableSpiForReal(IMSendMessageService::class.java)
        return service?.encodeViaService(content)
    }

    internal fun buildTransientExtraBytes(
        autoFilledInputContentData: AutoFilledInputContentData?,
        userRelationId: String?
    ): ByteString {
        return TransientExtra.Builder().apply {
            b2c_info = B2cInfo.Builder().apply {
                // Source is set only for auto-filled content and otherwise stays null, while
                // relation_id is written whatever its value.
                source =
                    if (autoFilledInputContentData != null && autoFilledInputContentData.isAutoFilled) {
                        autoFilledInputContentData.source
                    } else {
                        null
                    }
                relation_info = UserRelationInfo.Builder().apply {
                    this.relation_id = userRelationId
                }.build()
            }.build()
        }.build().encode().toByteString()
    }

    /**
     * 生成content并且过滤掉无用的空格
     */
    internal fun createTextContent(
        content: CharSequence,
        richTextInfoList: List<RichTextInfo>?,
        isSpecial: Boolean,
        textReactAttachment: TextReactAttachment? = null
    ): TextContent {
        // Taken before obtain, so sendStartTime also covers building the content.
        val sendStartTime = System.currentTimeMillis()
        return TextContent.obtain(
            if (richTextInfoList.isNullOrEmpty()) {
                // The predicate it <= ' ' strips leading and trailing spaces and control
                // characters.
                content.toString().trim { it <= ' ' }
            } else {
                // 如果mention是结尾,那么它之前的空格要保留。否则不保留
                val firstRichTextInfo = richTextInfoList.first()
                // Only the first mention is checked: e.g. text "hi @Ann " (length 8) with a
                // mention at 3 of length 4 ends at 7 < 8, so the text is trimmed; if it ended at
                // 8, the raw text, leading spaces included, is kept.
                if ((firstRichTextInfo.position + firstRichTextInfo.length) < content.length) {
                    content.toString().trim { it <= ' ' }
                } else {
                    content.toString()
                }
            },
            null,
            richTextInfoList,
            null,
            textReactAttachment,
            null
        ).apply {
            this.sendStartTime = sendStartTime
            if (isSpecial) {
                this.type = 703
            }
        }
    }

    /**
     * 构建发消息埋点事件参数
     */
    internal fun buildTrackingParams(
        referenceMessage: ChatMessage?,
        pageName: String?,
        sessionInfo: SessionInfo?,
        autoFilledInputContentData: AutoFilledInputContentData?,
        lastPageName: String?
    ): MutableMap<String, Any?> {
        // Session tracking params are added first, so later keys with the same name overwrite
        // them; the read-only map is then copied to a mutable one for callers to extend.
        return buildMap<String, Any?> {
            putAll(ChatRoomEventTrackingStore.getSessionEventTrackingParams(sessionInfo?.uuid))
            // Always present, as the string "true" or "false".
            put("quick_reply_message", if (referenceMessage != null && MessageHelper.isQuickReply(referenceMessage)) "true" else "false")
            referenceMessage?.localExt?.get("feed_video_status_flag")?.let {
                put("feed_video_status_flag", it)
            }
            if (StringParser.isNotEmpty(pageName)) {
                put("enter_method", pageName)
            }
            sessionInfo?.entrancePageForMob?.let {
                if (StringParser.isNotEmpty(it)) {
                    put("entrance_page", it)
                }
            }
            sessionInfo?.collabUserType?.let { collabUserType ->
                put("collab_user_type", collabUserType)
            }
            // Auto-fill flags are sent as "1"/"0" strings whenever auto-fill data exists, modified
            // or not.
            if (autoFilledInputContentData != null) {
                putAll(
                    mapOf(
                        "is_auto_filled_content" to if (autoFilledInputContentData.isAutoFilled) "1" else "0",
                        "is_auto_filled_content_modified" to if (autoFilledInputContentData.isModified) "1" else "0",
                        "auto_filled_content_source" to autoFilledInputContentData.source
                    )
                )
            }
            lastPageName?.let {
                put("pre_enter_from", it)
            }
        }.toMutableMap()
    }

    /**
     * 构建引用消息ReferenceInfo
     */
    internal fun buildReferenceInfo(referenceMessage: ChatMessage?): ReferenceInfo? {
        // Returns null for a null message; otherwise the hint is serialized to JSON without HTML
        // escaping and stored alongside the message's id, type, status and sender.
        return referenceMessage?.let { message ->
            val preview = if (message.hasContentPb()) {
                message.templateAttr?.getPreviewHintComponent()?.quotePreviewText?.text
            } else {
                null
            }.orEmpty()
            val hint = ReferenceInfoHint(
                content = message.content ?: "",
                refUid = message.sender.toString(),
                refSecUid = message.secSender,
                type = message.msgType,
                refChannel = message.ext["a:src"] as String?,
                simpleHost = message.content ?: "",
                attachMeta = preview,
                extInfo = InteractionFeature.get()?.getReferenceExtInfoJson(message),
            )
            return ReferenceInfoEditor().also {
                it.info = GsonUtils.toJson(hint, escapeHTML = false)
                it.msgId = message.msgId
                it.msgType = message.msgType.toLong()
                it.prevStatus = message.messageStatus
                it.sender = message.sender
                it.extra = preview
            }.build()
        }
    }

    internal fun extractMentions(editable: Editable): List<RichTextInfo>? {
        // Collects every MentionSpan3 over the whole text; spans lacking a range or uid are
        // dropped.
        val richTextInfoList = editable.getSpans(
            0, editable.length, MentionSpan3::class.java
        )?.toList()
        if (ConversationIdUtils.isNotEmptyList(richTextInfoList)) {
            val result = richTextInfoList?.mapNotNull {
                val range = it?.range ?: return@mapNotNull null
                val uid = it.uid ?: return@mapNotNull null
                // Length comes from the range, e.g. range 3..8 gives position 3, length 5; uid "0"
                // marks a mention-all.
                RichTextInfo(
                    range.start,
                    range.end - range.start,
                    if (uid == "0") MentionType.MENTION_ALL.value else MentionType.MENTION_SINGLE.value,
                    uid,
                    null,
                    0
                )
            }
            // Empty results become null, so callers see null rather than an empty list.
            return if (ConversationIdUtils.isNotEmptyList(result)) {
                result
            } else {
                null
            }
        } else {
            return null
        }
    }
}
