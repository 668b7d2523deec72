/*
 * Applies list updates to the view model's state for the priority page. Snapshot sources are
 * dropped. Other updates apply only when this observer's page is the view model's current
 * priorityPage, so updates for other pages are discarded.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVM
import kotlin.jvm.internal.AwS89S1200000_14

class MessageRequestPriorityObserver(
    @JvmField val page: FilterState,
    @JvmField val viewModel: MessageRequestListVM
) : MessageRequestListView {

    override fun getPageTag(): String = "message_request_list_vm_priority"

    override fun renderList(context: Context, list: List<ChatItem>, hasMore: Boolean, source: String) {
        // Snapshot updates are ignored here
        if (source != "register_snapshot" && source != "snapshot") {
            // Skip data that belongs to a different page
            if (page != (viewModel.getState() as MessageRequestPageState).priorityPage) {
                return
            }
            viewModel.setState(AwS89S1200000_14(viewModel, list, source, 4))
        }
    }
}
