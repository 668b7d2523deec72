/*
 * Marks the manage-group view model as needing a refresh when conversation events arrive. Member
 * joins and removals count only if the conversation is not dissolved. Removals are also skipped
 * when the delegate's role is owner. After either one, the tablet config is applied for the group
 * id, or for an empty id when there is none. A refresh event always sets the flag, the other
 * callbacks do nothing, and the retry count is zero.
 */
package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.feature.tablet.TabletFeature

class ManageGroupListener(val viewModel: ManageGroupViewModel) : ConversationObserver {
    override fun onConversationChanged(conversation: Conversation3) {
    }

    override fun onConversationAdded(conversation: Conversation3) = Unit

    override fun onSyncEvent(event: ConversationSyncEvent) = Unit

    override fun onMemberJoined(conversation: Conversation3) {
        if (!viewModel.groupInfoHelper.value.isDissolved(conversation)) {
            viewModel.setState { copy(needsRefresh = true) }
            TabletFeature.instance?.applyTabletConfig(viewModel.groupId ?: "")
        }
    }

    override fun onMemberRemoved(conversation: Conversation3) {
        // If managerDelegate's value is null, the role compares as non-owner, so the refresh still
        // happens.
        if (!viewModel.groupInfoHelper.value.isDissolved(conversation)
            && viewModel.managerDelegate.value?.role != MemberRole2.OWNER.value
        ) {
            viewModel.setState { copy(needsRefresh = true) }
            TabletFeature.instance?.applyTabletConfig(viewModel.groupId ?: "")
        }
    }

    override fun onRefresh(type: Int, conversation: Conversation3) {
        viewModel.setState { copy(needsRefresh = true) }
    }

    override fun getRetryCount(): Int = 0

    override fun onError(code: Int, msg: String) {
    }

    override fun onLoadFailed(code: Int, msg: String, members: MutableList<ConversationMember2>) = Unit

    override fun onMembersLoaded(convId: String, members: MutableList<ConversationMember2>) = Unit

    override fun onAdminsLoaded(members: MutableList<ConversationMember2>) = Unit

    override fun onMembersAdded(members: MutableList<ConversationMember2>) {
    }

    override fun onMembersUpdated(members: MutableList<ConversationMember2>) {
    }
}
