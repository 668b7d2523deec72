/*
 * Splits chat list wrappers into accepted and removed lists according to a ConversationFilterArgs;
 * any other argument type passes every wrapper through unchanged. Conversation wrappers are
 * matched on tab, filter options, user and unread info, while the arrow row is kept only when the
 * args describe the tab and filters currently shown.
 */
package app.ui

import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser

/**
 * 基于 ConversationFilterArgs 过滤消息流
 */
class ChatListConversationFilter : ChatListFilter {

    val filterName = "ChatListConversationFilter"

    override fun filter(
        wrappers: Collection<ChatListDataWrapper<*>>,
        args: ConditionCheck2,
        filterArgsOverride: String?
    ): ChatListFilterResult {
        // With other argument types, nothing is removed and the input is returned as accepted.
        if (args !is ConversationFilterArgs) {
            return ChatListFilterResult(wrappers, emptyList())
        }

        val (acceptedList, removedList) = wrappers.partition { wrapper ->
            when (val type = wrapper.type) {
                is AllConversationType -> {
                    val conversationFilterArgsIdentifier = args.identifier
                    val payload = wrapper.payload
                    if (payload is Conversation3) {
                        // Missing or mistyped accessories become null rather than failing, and the
                        // user's uid also serves as currentUserId.
                        val user = wrapper.accessories[UserContextKey.KEY]?.data as? IMUser
                        val unreadInfo = wrapper.accessories[UnreadInfoKey.KEY]?.data as? SessionUnreadInfo
                        ConversationFilterMatcher.matchesConversation(
                            tabType = conversationFilterArgsIdentifier.tabType,
                            filterTypes = conversationFilterArgsIdentifier.filterOptions,
                            conversation = payload,
                            imUser = user,
                            currentUserId = user?.uid,
                            sessionUnreadInfo = unreadInfo
                        )
                    } else {
                        // Wrappers of this type whose payload is not a Conversation3 are always
                        // removed.
                        false
                    }
                }
                // The arrow row has no conversation to match, so it survives only when both the
                // tab and the filter set equal the current ones.
                ArrowScene -> {
                    val conversationFilterArgsIdentifier2 = args.identifier
                    conversationFilterArgsIdentifier2.tabType == InboxSettings.currentFilterTab
                            && conversationFilterArgsIdentifier2.filterOptions == ChatListUpdaters.getPageContext().filterTypes
                }
                else -> false
            }
        }

        ChatListRevampLog.log(filterName)
        return ChatListFilterResult(
            acceptedWrapperList = acceptedList,
            removedWrapperList = removedList
        )
    }
}
