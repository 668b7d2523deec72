/*
 * Applies live-card loading results to the list. A successful pull-more with toTail assigns the
 * messages straight to adapterList, otherwise they go through submitList. A failure state reports
 * an error through the list's condition, and any other state is ignored.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.messagelist.protocols.LiveCardViewModel

private suspend fun collectLiveCardMessages(
                        list: PowerList,
                        lazy: AssemVMLazy<ViewState, LiveCardViewModel>,
                    ) {
                        TraceLogger.begin("CommonMessageListConfigKt@2fb4.liveCardMessageConfig\$businessLogicConfig\$2\$2")
                        lazy.value.loadingState.collect { state ->
                                if (state is PullMoreSuccessState) {
                                    if (state.toTail) {
                                        list.adapterList = state.mMessages
                                    } else {
                                        list.submitList(state.mMessages)
                                    }
                                } else if (state is ChatMsgFailState) {
                                    // Only ChatMsgFailState reaches this path; other non-success
                                    // states leave the list untouched.
                                    list.condition.onError()
                                }
                            }
                                }
