/*
 * Retries a chat message from the message view model. The message is found by uuid. If it is the
 * newest item, it is rebuilt as a BotMessage, sent through the repository's sender, tracked, and
 * the function returns. Otherwise the repository's sendMessage runs first, and the message is then
 * sent again by its type: 7 through sendImageMessage, 6 through sendMessages, 8 as an onboarding
 * card looked up on the IO dispatcher, and any other type as a text request followed by a send
 * report.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.BotMessage
import java.util.UUID

/**
 * Retries [message]. The latest message is resent in place; an older one is passed to the
 * repository first and then sent again according to its type.
 */
internal suspend fun MessageViewModel.retryMessage(
    message: Message,
    sendParams: Map<String, String?>?,
    params: MutableMap<String, String?>
) {
    // Clears the pending retry entry in state before anything is resent.
    setState { copy(retryMessage = null) }
    val items = state.messages.items
    // indexOfLast gives -1 when no item has this uuid. In a non-empty list that differs from
    // lastIndex, so an unknown message takes the older-message path. An empty list gives -1 == -1
    // and takes the newest-message path.
    val index = items.indexOfLast {
        it.extractMessage()?.uuid == message.uuid
    }
    if (index != items.lastIndex) {
        // No return follows this call, so control falls through to the type-based resend below.
        conversationRepository?.sendMessage(message, emptyMap())
    } else {
        conversationRepository?.let { repository ->
            val sendOptions = SendRequestOptions(SendRequestConfig.defaultOptions)
            val extParams: HashMap<String, String?> = LinkedHashMap()
            // The interfere key is copied into extParams only when it is non-empty, so an empty
            // value leaves extParams empty.
            if (TakoTextUtil.isNotEmpty(message.getMixFeed()?.msgExt?.get("multi_language_interfere_key"))) {
                extParams["multi_language_interfere_key"] =
                    message.getMixFeed()?.msgExt?.get("multi_language_interfere_key")
            }
            // The first BotMessage argument is 1007 for type 7 and 1 for every other type.
            repository.messageSender.send(
                BotMessage(
                    if (message.msgType == 7) 1007 else 1,
                    message,
                    repository = repository,
                    extParams = extParams,
                    sendOptions = sendOptions
                )
            )
        }
        // The tracking event fires only when the mix feed has text. extraParams stays null when
        // enterParams or its commonParams is null.
        message.getMixFeed()?.text?.let { feedText ->
            val extraParams = enterParams?.commonParams?.let { commonParams ->
                LinkedHashMap<String, String?>(commonParams).apply {
                    val actionDoc = conversationRepository?.actionDocProvider?.invoke()
                    put("sub_process_id", actionDoc?.subSessionId)
                    // A null actionId becomes the string "null" here, not a missing entry.
                    put("action_item_id", (actionDoc?.actionId).toString())
                    put("send_mode", message.sendMode.toString())
                }
            }
            TakoE2ETracker.onSendMessage(feedText, EnterSource.RETRY, extraParams, null, "inner")
        }
        // Returning here skips the type-based resend, so the newest message is sent only once.
        return
    }
    val videoList: List<MediaItem>?
    val text: String?
    when (message.msgType) {
        7 -> {
            val mixFeed = message.getMixFeed()
            // A type 7 message without a mix feed is not resent at all.
            mixFeed ?: return
            sendImageMessage(
                mixFeed.text,
                mixFeed.images,
                mixFeed.style,
                true,
                UUID.randomUUID().toString(),
                EnterSource.RETRY,
                0,
                null,
                0,
                "",
                "",
                {
                    // A null content from the callback is reported as an empty string.
                    TakoE2ETracker.onSendMessage(
                        content = it ?: "",
                        source = EnterSource.RETRY,
                        extraParams = params,
                        platform = "inner"
                    )
                },
                false,
                null,
                LinkedHashMap(),
                message.referenceInfo?.toReferenceAskInfo(),
                message.editInfo?.toEditAskInfo()
            )
        }
        6 -> {
            sendMessages(message.getMixFeed()?.videoList, message.getMixFeed()?.text)
        }
        8 -> {
            videoList = message.getMixFeed()?.videoList
            text = message.getMixFeed()?.text
            val uuid = message.uuid
            // videoList, text and uuid are read before the launch, and the coroutine uses those
            // values. A null card lookup result sends no card.
            viewModelScope.launch(Dispatchers.IO) {
                val cardInfo = tryWithNull {
                    cardAccount.getLastMessageCardInfo(videoList ?: emptyList(), text)
                }
                if (cardInfo != null) {
                    sendOnboardingCard(cardInfo, uuid, text)
                }
            }
        }
        else -> {
            val editInfo = message.getMixFeed()?.text
            // A missing interfere key is passed as an empty string.
            sendMessageRequest(
                editInfo,
                true,
                UUID.randomUUID().toString(),
                EnterSource.RETRY,
                LinkedHashMap(),
                null,
                null,
                message.getMixFeed()?.msgExt?.get("multi_language_interfere_key")
                    ?: "",
                0,
                null,
                0,
                -1,
                null,
                message.referenceInfo?.toReferenceAskInfo(),
                message.editInfo?.toEditAskInfo()
            )
            TakoWebHelper.getSettingStatus(
                conversationRepository?.entityType,
                conversationRepository?.entityId
            )?.let {
                // This writes into the caller's params map, so the is_memory entry is also present
                // in the report below.
                params["is_memory"] = it
            }
            // When sendParams is null, an empty map is reported. Otherwise the conversation type
            // is added under "mode".
            TakoMobHelper.reportSendMessage(
                sendParams?.plus(mapOf("mode" to getConversationType()))
                    ?: emptyMap<String, String>(),
                params,
                enterParams?.mobParams(false)
            )
        }
    }
}
