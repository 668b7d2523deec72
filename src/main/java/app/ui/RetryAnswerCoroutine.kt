/*
 * Resends the user message that a given answer replies to, and records the resend. The target is
 * looked up first in the view model's current message list and then through the repository's
 * `findLatestMessage`. If neither finds it, or it has no feed model, the function stops without a
 * report. After the repository send, `msgType` selects the follow-up path. Tracking maps are
 * filled first, and they are reported in the callback for type 7 or directly in the default
 * branch. Types 6 and 8 send no report here.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

suspend fun MessageViewModel.retryAnswerCoroutine(message: Message) {
    conversation?.let { repo ->
        val repoState = getState()
        // The match uses `msgId` against `message.replyMsgId`, and the repository lookup is only a
        // fallback when the state list has no match.
        val repoMessage = repoState.messages.list.find { it.extractMessage()?.msgId == message.replyMsgId }
            ?.extractMessage()
            ?: repo.findLatestMessage(message.replyMsgId)
            ?: return
        // Both the found message and the answer being retried are passed along with it.
        repo.sendMessage(repoMessage, listOf(repoMessage, message))
        // A missing feed model returns after the repository send has already happened, so no typed
        // send or report follows.
        val data = repoMessage.feedModel() ?: return
        // 重发埋点参数
        run {
            val eventParams = mutableMapOf<String, String?>()
            // 获取入口信息
            repo.entryDocProvider().let { entryDoc ->
                eventParams["enter_from"] = entryDoc.enterFrom ?: ""
                eventParams["enter_method"] = entryDoc.enterMethod ?: ""
            }
            // Missing entry fields and the session key become "", while `sub_process_id` and
            // `search_id` may remain null in this nullable map.
            eventParams["process_id"] = repo.sessionKey ?: ""
            repo.actionDocProvider().let { actionDoc ->
                eventParams["sub_process_id"] = actionDoc.subSessionId
                eventParams["action_item_id"] = formatActionItemId(actionDoc.actionId).toString()
            }
            // The parentheses keep the null case, so a missing conversation is reported as the
            // text "null".
            eventParams["bot_id"] = (conversation?.entityId).toString()
            eventParams["search_id"] = enterParams?.enterSearchId

            // message_id 使用被重发消息的 uuid
            val messageParams = mutableMapOf<String, String?>()
            messageParams["is_resend"] = "1"
            messageParams["interaction_type"] = "quick_reaction"
            messageParams["message_content"] = data.text
            // The report names the original message's uuid, while each send below generates a
            // fresh random UUID.
            messageParams["message_id"] = repoMessage.uuid

            when (repoMessage.msgType) {
                7 -> {
                    // The report runs inside the callback passed here, so when or whether it fires
                    // depends on `sendImageMessage`.
                    sendImageMessage(
                        data.text,
                        data.images,
                        data.style,
                        true,
                        UUID.randomUUID().toString(),
                        SessionType.RETRY,
                        0,
                        null,
                        0,
                        "",
                        "",
                        // 发送后上报埋点
                        {
                            reportSendMessage(
                                eventParams = eventParams,
                                otherParams = messageParams,
                                enterParams?.let { mergeMobParams(it, false) }
                            )
                        },
                        false,
                        null,
                        LinkedHashMap(),
                        repoMessage.referenceInfo?.toReferenceAskInfo(),
                        repoMessage.editInfo?.toEditAskInfo(),
                    )
                }

                6 -> {
                    // No report is made for this type.
                    launchSendMessages(data.videoList, data.text)
                }

                8 -> {
                    val videoList = data.videoList

                    // `handleOnboarding` continues on the IO dispatcher after this function
                    // returns, and it uses the uuid of the message being resent.
                    viewModelScope.launch(Dispatchers.IO) {
                        handleOnboarding(videoList, this@retryAnswerCoroutine, repoMessage.uuid, data.text)
                    }
                }

                else -> {
                    // A missing `multi_language_interfere_key` in `msgExt` is sent as "".
                    sendMessageRequest(
                        data.text,
                        true,
                        UUID.randomUUID().toString(),
                        SessionType.RETRY,
                        LinkedHashMap(),
                        null,
                        null,
                        repoMessage.feedModel()?.msgExt?.get("multi_language_interfere_key")
                            ?: "",
                        0,
                        null,
                        0,
                        -1,
                        null,
                        repoMessage.referenceInfo?.toReferenceAskInfo(),
                        repoMessage.editInfo?.toEditAskInfo(),
                    )

                    val botId = (conversation?.entityId)
                    val entityType = conversation?.entityType
                    // `is_memory` is added only in this branch and after the request has been
                    // made, so the type 7 report never includes it.
                    getSettingStatus(entityType, botId)?.let {
                        messageParams["is_memory"] = it
                    }

                    val mode = getConversationType()
                    val mobParams = enterParams?.let { mergeMobParams(it, false) }

                    reportSendMessage(
                        eventParams = eventParams + mapOf("mode" to mode),
                        otherParams = messageParams,
                        mobParams
                    )
                }
            }
        }
    }
}
