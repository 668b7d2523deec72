/*
 * Turns a ServerMessage into a search answer item that also supplies message info (id, creation
 * time, expiry, title, summary) plus text, hints, videos and links from mixFeed. Each value is
 * stored in a field when the object is built, so later reads return that snapshot. Diffing needs
 * the same class and itemId, then equal text, videos and links; equality and hashing use only the
 * wrapped message.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class CarrySearchAnswerItem(
    private val message: ServerMessage
) : BaseChatItem(message), DiffItem, TextMessageData, TakoMessageInfo, HintableItem {

    /**
     * Mirrors itemId, so the message id and the diff identity are the same value.
     */
    override val messageId: String? = itemId

    /**
     * Captured at construction and returned unchanged by getExpireTime.
     */
    private val expire: Long = messageExpireTime
    override val msg = null

    override val createTime: Long = messageCreateTime

    override val hint = mixFeed?.hint
    override val hintInText = mixFeed?.hintInText

    override val isDisplayable: Boolean = true
    override val text: String? = mixFeed?.text
    override val title: String? = messageTitle
    override val summary: String? = messageSummary
    override val subtitle: String? = null

    override val videoList = mixFeed?.videoList
    override val placeholderSources: Map<String, TakoPlaceholderSource>? = null
    override val extraInfo: TakoPlaceholderSourceLocateInfo? = null
    override val nextItem: AnswerItemAction? = null
    override val linkList = mixFeed?.linkList

    override fun getExpireTime() = expire

    override fun getBindAction(): ((card: View, item: SearchTreeEntry) -> Unit)? = { _, _ -> }

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        if (seu !is CarrySearchAnswerItem) {
            return seu == this
        }

        // Title, summary and hints are left out, so changes to them alone leave the contents
        // reported as unchanged.
        return areItemTheSame(seu) && text == seu.text && videoList == seu.videoList && linkList == seu.linkList
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }

    override fun areItemTheSame(seu: DiffItem): Boolean {
        if (seu !is CarrySearchAnswerItem) {
            return seu == this
        }

        return itemId == seu.itemId
    }

    override val isLoading: Boolean = false

    override fun getRank(): Int? = null

    override fun isDeletable(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarrySearchAnswerItem) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("TakoCarrySearchAnswerItem(message=").append(message).append(')'))
    }
}
