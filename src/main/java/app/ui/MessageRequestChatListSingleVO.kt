/*
 * Immutable view data for one message-request conversation row, keyed by its conversation id, with
 * one avatar, optional chat labels and activity status alongside the ChatListItem fields.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct

data class MessageRequestChatListSingleVO(
    override val pageKey: ChatPageContext,
    override val type: ConversationPredicate,
    override val key: MessageRequestWrapperKey,
    override val sortOrder: Long,
    override val priority: Int,
    val avatar: UrlModel?,
    /** prefix content put in front of the name */
    override val nameStartAreaContent: ChatListItemSerializable?,
    override val name: ChatListDecorationName?,
    override val chatStatus: ChatStatus?,
    override val previewContent: ChatListDecorationPreviewContent?,
    override val timestamp: Long?,
    val chatLabels: List<ChatLabelItem>?,
    override val unreadState: UnreadViewState?,
    override val relationLabel: MatchedFriendStruct?,
    override val eventParam: MessageRequestEventTracking?,
    val activityStatusViewData: ActivityStatusData?
) : ChatListItem() {
    /**
     * Shallow copy: chatLabels, avatar and the other reference fields point to the same objects as
     * the original.
     */
    override fun copyData(): MessageRequestChatListSingleVO = copy()
}
