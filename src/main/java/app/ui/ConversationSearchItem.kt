/*
 * Represents one conversation match in inbox search as a SearchCellDelegate. It binds the
 * conversation avatar, shows subtitle as the title and keyword as the summary, and uses
 * ContactCellTuxFonts with highlighting on. A list differ pairs items by conversation id through
 * areContentsTheSame, then compares the shown fields through isSameContent. It then asks
 * getChangePayload which of avatar, title or summary changed. Click and long-click actions do
 * nothing.
 */
package app.ui

import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.viewmodel.IMSearchDetailVM
import com.ss.android.ugc.aweme.inbox.search.InboxSearchGenericAbility
import kotlin.Pair
import kotlin.Unit

/**
 * Delegate for Conversation result.
 */
class ConversationSearchItem(
    val conversation: Conversation3,
    val source: ItemSource5,
    val highlightRange: Pair<Int, Int>? = null,
    val matchType: Int,
    val keyword: String,
    val subtitleRange: Pair<Int, Int>,
    val subtitle: String
) : SearchCellDelegate {

    var extras: Map<String, String>? = null

    private val summaryTextProvider: () -> String = { subtitle }

    override val avatarBinder: (IDMAvatarLoader) -> Unit = { loader ->
        loader.bindImage(conversation)
    }

    override val clickAction: SearchCellAction<View, IMSearchDetailVM, SearchCellContext, InboxSearchGenericAbility, Unit> =
        SearchCellAction<View, IMSearchDetailVM, SearchCellContext, InboxSearchGenericAbility, Unit> { _, _, _, _ -> }

    /**
     * The view and position arguments are ignored: the title is the subtitle string, and the
     * summary below is the raw keyword.
     */
    override val titleBinder: (TuxTextView, Int) -> CharSequence = { _, _ -> subtitle }

    override val summaryBinder: (TuxTextView, Int) -> CharSequence = { _, _ -> keyword }

    override val longClickAction: SearchCellAction<View, IMSearchDetailVM, SearchCellContext, InboxSearchGenericAbility, Unit> =
        SearchCellAction<View, IMSearchDetailVM, SearchCellContext, InboxSearchGenericAbility, Unit> { _, _, _, _ -> }

    /**
     * Identity check only: two items count as the same row when their conversation ids match,
     * whatever their text.
     */
    override fun areContentsTheSame(other: SearchCellDelegate): Boolean {
        if (other !is ConversationSearchItem) return false
        return other.conversation.conversationId == conversation.conversationId
    }

    /**
     * Compares the icon and every text and range field; source and extras play no part.
     */
    override fun isSameContent(other: SearchCellDelegate): Boolean {
        if (other !is ConversationSearchItem) return false
        return other.conversation.coreInfo?.icon == conversation.coreInfo?.icon
            && other.subtitle == subtitle
            && other.subtitleRange == subtitleRange
            && other.keyword == keyword
            && other.matchType == matchType
            && other.highlightRange == highlightRange
    }

    override fun getChangePayload(other: SearchCellDelegate): Any? {
        if (other !is ConversationSearchItem) return null
        val range = highlightRange ?: Pair(-1, -1)
        // A range is direct when it is non-empty, starts at zero or more and ends within keyword.
        // For example, (2, 5) on a 5-letter keyword is direct, while a null range, mapped to (-1,
        // -1), is not.
        val isDirect = range.first in 0 until range.second && range.second <= keyword.length
        val otherRange = other.highlightRange ?: Pair(-1, -1)
        val isOtherDirect = otherRange.first in 0 until otherRange.second && otherRange.second <= other.keyword.length
        return IMNewSearchCommonDiff(
            avatarChanged = other.conversation.coreInfo?.icon != conversation.coreInfo?.icon,
            titleChanged = other.subtitle != subtitle || other.subtitleRange != subtitleRange,
            summaryChanged = isDirect != isOtherDirect || if (isDirect) {
                keyword != other.keyword || highlightRange != other.highlightRange
            } else {
                matchType != other.matchType
            }
        )
    }

    override val subtitleProvider: (() -> String)?
        get() = null

    override val extraTextBinder: ((TuxTextView, Int) -> CharSequence)?
        get() = null

    override fun type(): SearchCellTuxFonts = ContactCellTuxFonts

    override val needHighlight: Boolean
        get() = true

    override fun onRecycle() {}
}
