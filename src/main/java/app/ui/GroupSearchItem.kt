/*
 * Represents one group match in inbox search as a SearchCellDelegate. The title is the
 * conversation name and the summary is the group name, with tag as the subtitle and description as
 * extra text. Items pair up by conversation id. isSameContent and getChangePayload then compare
 * icon, name, groupName, groupRange, version and the number of member results. Click and
 * long-click actions do nothing.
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
 * Delegate for Group result.
 */
class GroupSearchItem(
    val conversation: Conversation3,
    val source: ItemSource5,
    val groupName: String,
    val groupRange: Pair<Int, Int>,
    val memberCount: Int?,
    val members: IMSearchResult,
    val description: String,
    val version: Long,
    val tag: String
) : SearchCellDelegate {

    var extras: Map<String, String>? = null

    /**
     * The avatar comes from the conversation object, whose coreInfo?.icon is what the diff methods
     * compare.
     */
    override val avatarBinder: (IDMAvatarLoader) -> Unit = { loader ->
        loader.bindImage(conversation)
    }

    override val clickAction: SearchCellAction<View, IMSearchDetailVM, SearchCellContext, InboxSearchGenericAbility, Unit> =
        SearchCellAction<View, IMSearchDetailVM, SearchCellContext, InboxSearchGenericAbility, Unit> { _, _, _, _ -> }

    /**
     * Falls back to an empty title when coreInfo or its name is null.
     */
    override val titleBinder: (TuxTextView, Int) -> CharSequence = { _, _ ->
        conversation.coreInfo?.name.orEmpty()
    }

    override val subtitleProvider: (() -> String)? = { tag }

    override val extraTextBinder: ((TuxTextView, Int) -> CharSequence)? = { _, _ -> description }

    override val summaryBinder: (TuxTextView, Int) -> CharSequence = { _, _ -> groupName }

    override val longClickAction: SearchCellAction<View, IMSearchDetailVM, SearchCellContext, InboxSearchGenericAbility, Unit> =
        SearchCellAction<View, IMSearchDetailVM, SearchCellContext, InboxSearchGenericAbility, Unit> { _, _, _, _ -> }

    override fun areContentsTheSame(other: SearchCellDelegate): Boolean {
        if (other !is GroupSearchItem) return false
        return other.conversation.conversationId == conversation.conversationId
    }

    /**
     * Members are compared only by how many contentResults each holds, so equal counts with
     * different members count as the same. Tag, description and memberCount are not compared.
     */
    override fun isSameContent(other: SearchCellDelegate): Boolean {
        if (other !is GroupSearchItem) return false
        return other.conversation.coreInfo?.icon == conversation.coreInfo?.icon &&
            other.conversation.coreInfo?.name == conversation.coreInfo?.name &&
            other.groupName == groupName &&
            other.groupRange == groupRange &&
            other.version == version &&
            other.members.contentResults.size == members.contentResults.size
    }

    override fun getChangePayload(other: SearchCellDelegate): Any? {
        if (other !is GroupSearchItem) return null
        // titleChanged tracks only the conversation name. summaryChanged covers groupName,
        // groupRange, version and member count, matching isSameContent field for field apart from
        // icon and name.
        return IMNewSearchCommonDiff(
            avatarChanged = other.conversation.coreInfo?.icon != conversation.coreInfo?.icon,
            titleChanged = other.conversation.coreInfo?.name != conversation.coreInfo?.name,
            summaryChanged = other.groupName != groupName ||
                other.groupRange != groupRange ||
                other.version != version ||
                other.members.contentResults.size != members.contentResults.size
        )
    }

    override fun type(): SearchCellTuxFonts = ContactCellTuxFonts

    override val needHighlight: Boolean
        get() = true

    override fun onRecycle() {}
}
