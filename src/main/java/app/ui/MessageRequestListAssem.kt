/*
 * Builds the message request page by binding five cell types, then rebuilding one page list
 * whenever any of four selected view model state fields changes. In normal mode, the chat tab
 * emits either flat conversation rows or aggregation rows followed by their nested conversations.
 * The story aggregation tab reads its rows from MessageRequestSharedManager at build time. Every
 * conversation or aggregation row is paired with a select-all cell whose boolean is true for
 * priority items or when requests are not spread out.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell.MessageRequestChatListSingleCell
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell.MessageRequestHeaderCell
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell.MessageRequestSelectAllCell
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell.MessageRequestStoryAggregationCell
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVM

class MessageRequestListAssem(val manager: RecyclerView.LayoutManager) :
    PowerPageBase(), ViewModelSubscriber {

    /**
     * Resolved through the viewModel delegate and passed to selectSubscribe below as the state
     * source.
     */
    val vm by viewModel<MessageRequestListVM>()

    override fun onCreate() {
        // These five classes are exactly the ones that the builder below emits as Cell entries.
        bindCells(
            MessageRequestChatListSingleCell::class.java,
            MessageRequestChatListAggregationCell::class.java,
            MessageRequestStoryAggregationCell::class.java,
            MessageRequestSelectAllCell::class.java,
            MessageRequestHeaderCell::class.java
        )

        // The lambda gets the four selected fields in the order listed: tab, chat items, list
        // mode, pending items.
        selectSubscribe(
            vm,
            MessageRequestListState::pageSelectedTabStates,
            MessageRequestListState::chatItemList,
            MessageRequestListState::currentListMode,
            MessageRequestListState::pendingDataItemList,
            defaultQuadrupleConfig(),
            null,
        ) { selectedTab, chatList, mode, pendingList ->
            SinglePowerPageList{
                // Any mode other than NORMAL returns before adding a section, so the built list
                // has no cells.
                if(mode != ListMode.NORMAL) return@SinglePowerPageList
                when(selectedTab) {
                    SelectedPageStates.CHAT -> {
                        // Only the first item picks the layout. An empty list gives null, which is
                        // unequal to AGGREGATION, so it takes the flat branch and yields an empty
                        // section.
                        if (chatList.firstOrNull()?.chatType != ConversationType.AGGREGATION) {
                            section {
                                // Flat order per item is select-all, then the conversation. For
                                // items A and B this gives [select-all, A, select-all, B].
                                // Select-all cells share reuseToken 0, while conversation cells
                                // use the conversationId hash.
                                for(i in chatList) {
                                    +Cell(
                                        MessageRequestSelectAllCell::class.java,
                                        reuseToken = 0,
                                        data = i.priorityInfo.isPriority() || !MessageRequestSharedManager.getMessageRequestsSpreadOut()
                                    )
                                    +Cell(
                                        MessageRequestChatListSingleCell::class.java,
                                        reuseToken = i.conversationId.hashCode(),
                                        data = i
                                    )
                                }
                            }
                        } else {
                            section {
                                // Per item, this emits the aggregation cell, its select-all cell,
                                // then one single cell per nested request. An item with 3 nested
                                // requests yields 5 cells.
                                for(i in chatList) {
                                    +Cell(
                                        MessageRequestChatListAggregationCell::class.java,
                                        reuseToken = i.conversationId.hashCode(),
                                        data = i
                                    )
                                    +Cell(
                                        MessageRequestSelectAllCell::class.java,
                                        reuseToken = 0,
                                        data = i.priorityInfo.isPriority() || !MessageRequestSharedManager.getMessageRequestsSpreadOut()
                                    )
                                    // The !! requires each item here to carry
                                    // messageRequestConversation. A null value throws a
                                    // NullPointerException while the list is built.
                                    for(it in i.messageRequestConversation!!.msgRequestList) {
                                        +Cell(
                                            MessageRequestChatListSingleCell::class.java,
                                            reuseToken = it.conversationId.hashCode(),
                                            data = it
                                        )
                                    }
                                }
                            }
                        }
                    }
                    SelectedPageStates.STORY_AGGREGATION -> {
                        section {
                            // Rows are read from the shared manager during each rebuild, so
                            // changes there appear only when one of the four subscribed fields
                            // triggers a rebuild.
                            for(i in MessageRequestSharedManager.getCleanMessageRequestPendingDataItemList()) {
                                +Cell(
                                    MessageRequestSelectAllCell::class.java,
                                    reuseToken = 0,
                                    data = i.priorityInfo.isPriority() || !MessageRequestSharedManager.getMessageRequestsSpreadOut()
                                )
                                +Cell(
                                    MessageRequestStoryAggregationCell::class.java,
                                    reuseToken = i.conversationId.hashCode(),
                                    data = i
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
