package app.ui

import com.ss.android.ugc.aweme.chatdetail.redesign.detailpage.viewmodel.group.GroupDetailViewModel
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS373S0200000_14

class GroupDetailListener(val viewModel: GroupDetailViewModel) : ConversationObserver {

    override fun onConversationChanged(conversation: Conversation3) {
        if (!viewModel.getGroupInfoHelper().isUpToDate(conversation)) {
            val model = viewModel
            if (!model.localExitReceived) {
                model.setState(AFwS240S0000000_14.`get$arr$`(48))
            }
        }
    }

    override fun onMemberStatusChanged(statusCode: Int, conversation: Conversation3) {
        if (statusCode == 10) {
            return
        }
        val model = viewModel
        model.setState(AwS373S0200000_14(conversation, model, 33))
        if (!viewModel.getGroupInfoHelper().isUpToDate(conversation)) {
            val model1 = viewModel
            if (!model1.localExitReceived) {
                model1.setState(AFwS240S0000000_14.`get$arr$`(49))
            }
        }
    }

    override fun onConversationUpdated(conversation: Conversation3?) {
    }

    override fun onEvent(extra: ConversationExtra?) {
    }

    override fun onStatusUpdate(conversation: Conversation3?) {
    }

    override fun onMembersLoaded(conversationId: String?, members: List<ConversationMember2>) {
    }

    override fun onError(code: Int, msg: String) {
    }

    override fun onListAdded(members: List<ConversationMember2>) {
    }

    override fun onListRemoved(members: List<ConversationMember2>) {
    }

    override fun onResultLoaded(type: Int, key: String, results: List<*>) {
    }

    override fun onSelected(conversation: Conversation3?) {
    }

    override fun onBatchUpdated(members: List<ConversationMember2>) {
    }

    override val unreadCount: Int
        get() = 0
}
