/*
 * Immutable view data for one chat-list row that groups several message-request conversations,
 * carrying their ids, the avatar images and the shared ChatListItem decoration fields.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct

data class MessageRequestChatListAggregationVO(
    override val pageKey: ChatPageContext,
    override val type: AggregationWrapperTypeKey,
    override val key: MessageRequestAggregationWrapperKey,
    override val sortOrder: Long,
    /** aggregation avatar **/
    val avatar: List<UrlModel>?,
    val conversations: List<String>,
    override val name: ChatListDecorationName?,
    override val previewContent: ChatListDecorationPreviewContent?,
    override val timestamp: Long?,
    override val unreadState: UnreadViewState?,
    override val priority: Int,
    override val nameStartAreaContent: ChatListItemSerializable?,
    override val chatStatus: ChatStatus?,
    override val relationLabel: MatchedFriendStruct?,
    override val eventParam: MessageRequestEventTracking?
) : ChatListItem() {
    /**
     * A copy() call with no arguments is shallow: the avatar and conversations lists are shared
     * with the original, not duplicated.
     */
    override fun copyData(): MessageRequestChatListAggregationVO = copy()
}
