/*
 * Reacts to conversation events for the group title bar view model: both update and dissolve
 * events fetch member status for the current member ids, apply it and copy the members into state,
 * while only updates refresh members first.
 */
package app.ui

import com.ss.android.ugc.aweme.titlebar.viewmodel.GroupTitleBarViewModel

/**
 * 会话事件监听 — 成员变化后重新拉取活跃状态
 */
internal class GroupTitleBarConversationHandler(
    private val receiver: GroupTitleBarViewModel
) : Function1<ConversationEvent, Unit> {

    override fun invoke(event: ConversationEvent) {
        val self = receiver
        when (event) {
            is OnUpdateConversationEvent -> {
                // Type 10 updates return early with no refresh and no state change; event types
                // other than these two are also ignored.
                if (event.updateType == 10) return
                self.refreshMembers()
                self.applyMemberStatus(
                    self.fetchMemberStatus(self.conversation?.memberIds)
                )
                self.setState { copy(members = self.members) }
            }
            is OnDissolvedConversationEvent -> {
                self.applyMemberStatus(
                    self.fetchMemberStatus(self.conversation?.memberIds)
                )
                self.setState { copy(members = self.members) }
            }
        }
    }
}
