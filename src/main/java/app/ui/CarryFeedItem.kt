/*
 * Wraps a ServerMessage as a feed item with text, hints, a video list and a separate textHint,
 * each read from mixFeed when the object is built. Other display members are fixed: no placeholder
 * sources, msg, subtitle, extra info, next action or rank; always displayable, not loading and not
 * deletable, with an empty bind action. Equality and hashing go by the wrapped message.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class CarryFeedItem(
    private val message: ServerMessage
) : BaseChatItem(message), TextMessageData, DiffItem, TextHintProvider {
    override val text: String? = mixFeed?.text
    override val hint: String? = mixFeed?.hint
    override val hintInText: String? = mixFeed?.hintInText
    override val videoList = mixFeed?.videoList
    override val placeholderSources: Map<String, TakoPlaceholderSource>? = null

    override val textHint: String? = mixFeed?.textHint

    override val msg = null

    override val subtitle: String? = null
    override val extraInfo: TakoPlaceholderSourceLocateInfo? = null
    override val nextItem: AnswerItemAction? = null
    override val isDisplayable: Boolean = true

    override fun getBindAction(): ((card: View, item: SearchTreeEntry) -> Unit)? = { _, _ -> }

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        if (seu !is CarryFeedItem) {
            return seu == this
        }

        // Needs the same item plus equal text and video list, so changes to hints or textHint
        // alone are not seen as content changes.
        return areItemTheSame(seu) && text == seu.text && videoList == seu.videoList
    }

    override fun areItemTheSame(seu: DiffItem): Boolean {
        // Stricter than the BaseChatItem check in the other items: a different chat item class
        // with an equal itemId is never treated as the same item.
        if (seu !is CarryFeedItem) {
            return seu == this
        }

        return itemId == seu.itemId
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }

    override val isLoading: Boolean = false

    override fun getRank(): Int? = null

    override fun isDeletable(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarryFeedItem) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("TakoCarryFeedItem(message=").append(message).append(')'))
    }
}
