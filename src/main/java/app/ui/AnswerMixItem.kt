/*
 * Wraps a ServerMessage as a chat item exposing mixed answer text, hints, placeholder sources and
 * sources, each read from mixFeed once when the object is built. Diffing identifies items by
 * itemId and compares text, stateLabel and thinkContent, while equals and hashCode rest only on
 * the wrapped message.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class AnswerMixItem(
    private val message: ServerMessage
) : BaseChatItem(message), DiffItem, TextMessageData, SourceItemsProvider {

    override val text: String? = mixFeed?.text
    override val hint: String? = mixFeed?.hint
    override val hintInText: String? = mixFeed?.hintInText
    override val placeholderSources: Map<String, TakoPlaceholderSource>? = mixFeed?.placeholderSources

    override val sources = mixFeed?.sources
    override val isLoading: Boolean = false

    /**
     * Another item type falls back to plain equality; for two AnswerMixItem values both ids and
     * all three displayed fields must match, so a change in sources alone still counts as
     * unchanged content.
     */
    override fun areContentsTheSame(seu: DiffItem): Boolean {
        if (seu !is AnswerMixItem) {
            return seu == this
        }

        return areItemTheSame(seu) && text == seu.text && stateLabel == seu.stateLabel &&
                thinkContent == seu.thinkContent
    }

    override fun areItemTheSame(seu: DiffItem): Boolean {
        if (seu !is BaseChatItem) {
            return seu == this
        }

        return itemId == seu.itemId
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerMixItem) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("TakoAnswerMixItem(message=").append(message).append(')'))
    }
}
