/*
 * Mirrors panel state into the live-card list header. Each state emitted by the panel view model
 * replaces the one stored on the header view holder's state, and the previous panel item is
 * removed from the adapter items. When the new state is visible, the adapter list is rebuilt from
 * the panel state and the live swipe jump state.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.messagelist.protocols.LiveCardViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel

private suspend fun collectPanelState(
                        panelLazy: AssemVMLazy<ViewState, PanelStateViewModel>,
                        list: PowerList,
                        lazy: AssemVMLazy<ViewState, LiveCardViewModel>,
                    ) {
                        TraceLogger.begin("CommonMessageListConfigKt@2fb4.liveCardMessageConfig\$businessLogicConfig\$2\$1")
                        panelLazy.value.stateFlow.collect { state ->
                                list.let { listView ->
                                    listView.headerViewHolder?.state?.panelState?.let {
                                        // This removal has to run before the overwrite below,
                                        // because it looks up the previous panel state object. In
                                        // the reverse order, the new state would be removed
                                        // instead.
                                        listView.adapter.items.remove(it)
                                    }
                                    // If the header view holder or its state is null, the
                                    // assignment is skipped and the visibility check below fails.
                                    listView.headerViewHolder?.state?.panelState = state
                                    // When visible, the adapter list becomes exactly two entries,
                                    // panel then swipe-jump, and either may be null. When hidden,
                                    // the old panel item is only removed.
                                    if (listView.headerViewHolder?.state?.panelState?.isVisible == true) {
                                        listView.adapterList = mutableListOf(
                                            listView.headerViewHolder?.state?.panelState,
                                            listView.headerViewHolder?.state?.liveSwipeJumpState
                                        )
                                    }
                                }
                            }
                                }
