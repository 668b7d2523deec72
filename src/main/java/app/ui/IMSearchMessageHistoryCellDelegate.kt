/*
 * Describes one message hit from a conversation search for a shared search cell. It supplies
 * fonts, title, subtitle and detail formatters, avatar binding, a long-press copy menu and a tap
 * handler. The two comparison methods split equality: isContentSame checks what is drawn (avatar,
 * keyword, highlight range and message type), while areContentsTheSame checks which message the
 * row stands for. The internal fields are read by the cellClickHandler extension when the row is
 * tapped. extParams must be set before a tap for the click report to be sent.
 */
package app.ui

import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.viewmodel.IMSearchDetailVM
import com.ss.android.ugc.aweme.inbox.search.InboxSearchGenericAbility

/**
 * 会话内搜索结果项实体
 */
class IMSearchMessageHistoryCellDelegate(
    private val user: IMUser,
    internal val itemSource: ItemSource,
    private val keyword: String,
    internal val conversationId: String,
    private val highlightRange: Pair<Int, Int>,
    private val position: Int?,
    internal val showConversationName: Boolean,
    internal val conversation: Conversation,
    private val pinned: Boolean,
    internal val sessionId: String,
    internal val sender: IMUser,
    private val timestamp: Long,
    private val msgType: Int
) : SearchCellDelegate {
    /** 点击上报的额外参数 */
    var extParams: Map<String, String>? = null

    private val stateHolder: SearchCellStateHolder by lazy { MessageSearchResultDelegate() }

    // ========== SearchCell 属性覆盖 ==========

    override fun isContentSame(other: SearchCellDelegate): Boolean {
        if (other !is IMSearchMessageHistoryCellDelegate) return false
        // Only displayAvatar is compared from the user, so a change to other user fields alone
        // does not make the content differ here.
        return other.user.displayAvatar == user.displayAvatar
                && other.keyword == keyword
                && other.highlightRange == highlightRange
                && other.msgType == msgType
    }

    /**
     * Identity is the conversationId together with the message sender and timestamp, so distinct
     * message hits from one conversation count as different rows.
     */
    override fun areContentsTheSame(other: SearchCellDelegate): Boolean {
        if (other !is IMSearchMessageHistoryCellDelegate) return false
        return other.conversationId == conversationId
                && other.timestamp == timestamp
                && other.sender == sender
    }


    override val fonts: SearchCellTuxFonts
        get() = SearchCellFontSets.secondaryFonts

    /**
     * The Int argument is ignored. The title depends only on user, itemSource and keyword.
     */
    override val titleFormatter: ((TuxTextView, Int) -> CharSequence)? = { view, _ ->
        SearchTextFormatter.formatTitle(view, user, itemSource, keyword)
    }

    override val subtitleFormatter: ((TuxTextView, Int) -> CharSequence)? = { view, _ ->
        SearchTextFormatter.formatSubtitle(view, user, itemSource, keyword)
    }

    /**
     * Falls back to an empty string when formatDetail yields null, so this formatter never returns
     * null itself.
     */
    override val detailFormatter: ((TuxTextView, Int) -> CharSequence)? = { view, _ ->
        SearchTextFormatter.formatDetail(user, itemSource)?.let { text ->
            android.text.SpannableStringBuilder().apply {
                // The whole detail text carries a single UserClickSpan. SPAN_EXCLUSIVE_EXCLUSIVE
                // stops the span from spreading over text later inserted at either edge.
                append(text, UserClickSpan(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } ?: ""
    }

    /**
     * Only the view is used. The detail view model, report delegate and generic ability passed in
     * are ignored.
     */
    override val longClickAction: (View, IMSearchDetailVM?,
                                   InboxSearchReportDelegate,
                                   InboxSearchGenericAbility) -> Unit = { view, _, _, _ ->
        ClipboardHelper.showMenu(view, user)
    }

    override val avatarBinderOverride: ((IDMAvatarLoader) -> Unit)? = { avatarLoader ->
        avatarLoader.bind(user)
    }

    override fun onViewRecycled() {
    }

    override val titleProvider: (() -> String?)? = { user.displayName }

    override fun getChangePayload(other: SearchCellDelegate): Any? = null

    /**
     * 是否关键词高亮
     */
    override val isHighlighted: Boolean
        get() = false

    /**
     * 点击事件处理 - 打开消息所在的用户/会话
     */
    override val cellClickHandler2: (View, IMSearchDetailVM?,
                             InboxSearchReportDelegate,
                             InboxSearchGenericAbility) -> Unit = {
        view, _, _, _ ->
        cellClickHandler(view)
    }
}
