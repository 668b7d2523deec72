/*
 * Holds one conversation draft (text, optional quoted message id, mention list and creation time),
 * with checks for which parts carry content.
 */
package app.ui

import com.bytedance.ies.im.core.api.model.RichTextInfo
import java.io.Serializable

/**
 *  定义消息草稿数据类.
 */
data class MessageDraft(
    val draftContent: String?,
    val quotedMessageId: Long?,
    val richTextInfoList: List<RichTextInfo>?,
    val createTime: Long?,
) : Serializable {
    /**
     * True if any of text, quote or mentions is present, so a quote alone counts as a draft.
     */
    fun hasDraftData(): Boolean {
        return StringParser.isNotEmpty(
            draftContent
        )
                || quotedMessageId != null
                || ConversationIdUtils.isNotEmptyList(richTextInfoList)
    }

    /**
     * Same as hasDraftData but ignores the quoted message id.
     */
    fun hasDraftTextData(): Boolean {
        return StringParser.isNotEmpty(
            draftContent
        )
                || ConversationIdUtils.isNotEmptyList(richTextInfoList)
    }

    /**
     * Needs both non-empty text and a non-empty mention list; text alone returns false.
     */
    fun hasRichTextData(): Boolean {
        return StringParser.isNotEmpty(
            draftContent
        )
                && ConversationIdUtils.isNotEmptyList(richTextInfoList)
    }

    override fun toString(): String {
        val sbld = StringBuilder()
            .append("MessageDraft(draftContent=")
            .append(draftContent)
            .append(", quotedMessageId=")
            .append(quotedMessageId)
            .append(", richTextInfoList=")
            .append(richTextInfoList)
            .append(", createTime=")
            .append(createTime)
            .append(')')
        return sbld.toString()
    }
}
