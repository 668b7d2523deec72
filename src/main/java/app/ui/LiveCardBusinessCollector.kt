/*
 * Keeps the live-card message list in step with the power-list ability's items state. Each emitted
 * item list is submitted inside runWithPauseLiveCard. After each submit, the list may report that
 * it reached its max active position. In that case, the currently entered room id is compared with
 * the live-card view model's room id, and the live room is exited if they differ.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.protocols.LiveCardViewModel

private suspend fun collectLiveCardBusiness(
                        powerAbilityLazy: Lazy<MessagePowerListAbility?>,
                        list: PowerList,
                        lazy: AssemVMLazy<ViewState, LiveCardViewModel>,
                    ) {
                        TraceLogger.begin("CommonMessageListConfigKt@2fb4.liveCardMessageConfig\$businessLogicConfig\$2\$3")
                        // Without an ability or an items flow, the trace span is closed and
                        // nothing is collected.
                        val powerAbility = powerAbilityLazy.value ?: run {
                            TraceLogger.end("CommonMessageListConfigKt@2fb4.liveCardMessageConfig\$businessLogicConfig\$2\$3")
                            return
                        }
                        val flow = powerAbility.getItemsState() ?: run {
                            TraceLogger.end("CommonMessageListConfigKt@2fb4.liveCardMessageConfig\$businessLogicConfig\$2\$3")
                            return
                        }
                        flow.collect { items ->
                            list.runWithPauseLiveCard {
                                list.submitList(items)
                                // The room check runs only after submitList, so it sees the list's
                                // position state after the new items are in place.
                                if(list.isReachMaxActivePos) {
                                    val peerId = LinkHelper.getCurEnterRoomId()
                                    val roomId = lazy.value.state.mRoomId
                                    // A zero id on either side skips the exit. For example,
                                    // entered 42 and view model 7 exits; 42 and 42, or 0 and 7,
                                    // does nothing.
                                    if (peerId != 0L && roomId != 0L && peerId != roomId) {
                                        lazy.value.exitLiveRoom()
                                    }
                                }
                            }
                        }
                    }
