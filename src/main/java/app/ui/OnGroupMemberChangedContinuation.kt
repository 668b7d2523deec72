/*
 * Refetches status for one group after a member change. The id is wrapped in an immutable
 * one-element list, and the request is tagged with the member-update source string.
 */
package app.ui

import com.ss.android.ugc.aweme.story.InboxGroupChatSocialStatusViewModelImpl

import java.util.Collections

suspend fun onGroupMemberChanged(
    impl: InboxGroupChatSocialStatusViewModelImpl,
    groupId: String
) {
    TraceSection.begin("InboxGroupChatSocialStatusViewModelImpl@9cd5.onGroupMemberChanged\$1")
    val groupIds = Collections.singletonList(groupId)
    impl.fetchGroupStatus(
        groupIds,
        "dm_inbox_group_member_update"
    )
    TraceSection.end("InboxGroupChatSocialStatusViewModelImpl@9cd5.onGroupMemberChanged\$1")
}
