/*
 * Adapts a ServerMessage into a reference answer item carrying text, hints, videos, sources,
 * products and a search query, each read from mixFeed once at construction. The other interface
 * members are fixed: no placeholder sources, subtitle, msg, extra info, next action, rank or
 * badge; always displayable; never hidden, loading or deletable; and a bind action that does
 * nothing.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class AnswerReferenceItem(
    private val message: ServerMessage
) : BaseChatItem(message), TextMessageData, DiffItem, HintableItem, SearchQueryItem, SourceItemsProvider {
    override val text: String? = mixFeed?.text
    override val hint: String? = mixFeed?.hint
    override val hintInText: String? = mixFeed?.hintInText
    override val videoList = mixFeed?.videoList
    override val placeholderSources: Map<String, TakoPlaceholderSource>? = null
    override val sources = mixFeed?.sources
    override val productInfo = mixFeed?.products
    override val searchQuery = mixFeed?.searchInfo?.query
    override val subtitle: String? = null
    override val msg = null
    override val extraInfo: TakoPlaceholderSourceLocateInfo? = null
    override val nextItem: AnswerItemAction? = null
    override val isDisplayable: Boolean = true
    override val isHidden: Boolean = false
    override val badgeCount = null

    /**
     * Recomputed on each read instead of stored, and true only when the ext flag equals exactly 1;
     * a null mixFeed, a null ext or any other value gives false.
     */
    override val isQuoteProduct: Boolean
        get() = (mixFeed?.ext?.isQuoteProduct == 1)

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        if (seu !is AnswerReferenceItem) {
            return seu == this
        }

        // Unlike AnswerMixItem, sources take part in the content check alongside text, stateLabel
        // and thinkContent.
        return areItemTheSame(seu) && text == seu.text && sources == seu.sources &&
                stateLabel == seu.stateLabel && thinkContent == seu.thinkContent
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }

    override fun areItemTheSame(seu: DiffItem): Boolean {
        // Any BaseChatItem with the same itemId counts as the same item, even one of a different
        // class.
        if (seu !is BaseChatItem) {
            return seu == this
        }

        return itemId == seu.itemId
    }

    override fun getBindAction(): ((card: View, item: SearchTreeEntry) -> Unit)? = { _, _ -> }

    override val isLoading: Boolean = false

    override fun getRank(): Int? = null

    override fun isDeletable(): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerReferenceItem) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("TakoAnswerReferenceItem(message=").append(message).append(')'))
    }
}
