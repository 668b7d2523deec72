/*
 * Routes message events from the landing chat to the view model. Batch arrivals are reported to
 * the tracker and may close the chat intro. Updated messages are reported one by one, and only
 * when their parsed content type is 709. Sent messages in the current conversation trigger work
 * that depends on their status, then the intro check. The view model's didSendDmEvent flag is
 * shared state that limits the pcs_did_send_dm_message event to one report per view model.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessChatLandingMsgVM
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import org.json.JSONObject

/**
 * 消息事件处理器
 *
 * 处理接收消息、发送消息等事件
 */
private class MessageEventHandler3(
    private val vm: BusinessChatLandingMsgVM,
) : (NoDataEvent) -> Unit {

    override fun invoke(event: NoDataEvent) {
        when (event) {
            is BatchMessageEvent -> {
                vm.trackerLazy.value.reportMessages(vm.getTrafficType(), vm.getCurrentSessionInfo()?.extrasInfoMobParams, event.messages)
                vm.handleChatIntroDismiss(event.messages.lastOf(), false)
            }
            is OnUpdateMessageEvent -> {
                event.messages.forEach { message ->
                    if (message.getOrParseJsonContent()?.type != 709) return@forEach
                    vm.trackerLazy.value.reportMessages(
                        vm.getTrafficType(),
                        vm.getCurrentSessionInfo()?.extrasInfoMobParams,
                        listOf(message)
                    )
                }
            }
            is OnSendMessageEvent -> {
                // Only messages for the current session's conversation go further, and statuses
                // other than 1 and 2 still reach the intro check below.
                if (event.message.conversationId == vm.getCurrentSessionInfo()?.conversationId) {
                    when (event.message.msgStatus) {
                        2 -> {
                            // The flag is checked and set around the event, so later status-2
                            // messages in the same view model send nothing. A missing sender id is
                            // sent as an empty to_uid.
                            if (!vm.didSendDmEvent && vm.getCurrentSessionInfo()?.entranceType == 8) {
                                val params = JSONObject().apply {
                                    put("to_uid", vm.getCurrentSessionInfo()?.singleChatFromUserId ?: "")
                                }
                                TtTrackerUtil.onEvent(
                                    TrackerEvent(
                                        System.currentTimeMillis(),
                                        JsonEventParams(params),
                                        "pcs_did_send_dm_message"
                                    )
                                )
                                vm.didSendDmEvent = true
                            }
                        }
                        1 -> {
                            val localExt = event.message.localExt
                            vm.withState {
                                // If the last landing-page message id equals the sent message's
                                // localExt, the AT message is suppressed and the tail card is
                                // hidden. With no flow, null is compared and the step is skipped
                                // unless localExt is also null.
                                if (it.landingPageMessageIdFlow?.lastOf() == localExt) {
                                    vm.suppressATMessage()
                                    vm.hideTuxPanelTailCard()
                                }
                            }
                        }
                    }
                    vm.handleChatIntroDismiss(event.message, true)
                }
            }
        }
    }

}
