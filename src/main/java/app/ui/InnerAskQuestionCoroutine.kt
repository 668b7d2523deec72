/*
 * Sends a user question into the current chat session. It picks the action and bot context,
 * preferring passed-in items over the view model's state, and wraps them in ActionDoc and BotDoc.
 * It then builds the Message with its entry feed and queues it on the session's message operator
 * as a MessageActionImpl with op 1.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.model.CommerceAgentActiveActionItem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.model.CommerceAgentActiveBotItem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.ActionDoc
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.BotDoc
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.ExtraRequestInfo
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentMixFeed
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message

suspend fun innerAskQuestionCoroutine(
    aiImageSubBar: Int,
    genStyle: Int,
    activeActionItem: CommerceAgentActiveActionItem?,
    activeBotItem: CommerceAgentActiveBotItem?,
    vm: MessageViewModel,
    extraRequestInfo: ExtraRequestInfo?,
    entryFeedId: String,
    processId: String,
    interfereKey: String,
    extMap: MutableMap<String, String>,
    scrollImmediately: Boolean,
) {
    // With no chat session it returns before loadingMessage is set.
    val chatSession = vm.getChatSession() ?: return
    vm.setState { copy(loadingMessage = true) }

    // A passed action item is used only when its id is positive; otherwise the state's item
    // applies. For example, id 0 passed with state id 7 gives 7.
    val isUseActionItem = (activeActionItem?.id ?: 0L) > 0L
    val cacheActionId = if (isUseActionItem) {
        activeActionItem?.id ?: 0L
    } else {
        vm.getState().activeActionItem?.id ?: 0L
    }
    val cacheActionProcessId = if (isUseActionItem) {
        activeActionItem?.processId ?: ""
    } else {
        vm.getState().activeActionItem?.processId ?: ""
    }
    // Bots follow the same rule, and the id, process id and mode all come from the one chosen
    // item.
    val isUseBotItem = (activeBotItem?.bot?.botId ?: 0L) > 0L
    val stateBotItem = vm.getState().activeBotItem
    val cacheBotId: Long?
    val cacheBotProcessId: String?
    val cacheBotMode: Int?
    if (isUseBotItem) {
        cacheBotId = activeBotItem?.bot?.botId
        cacheBotProcessId = activeBotItem?.processId
        cacheBotMode = activeBotItem?.bot?.botMode
    } else {
        cacheBotId = stateBotItem?.bot?.botId
        cacheBotProcessId = stateBotItem?.processId
        cacheBotMode = stateBotItem?.bot?.botMode
    }
    // Null or empty bot process ids are not added to sentUuids.
    if (!cacheBotProcessId.isNullOrEmpty()) {
        vm.sentUuids.add(cacheBotProcessId)
    }

    val actionDoc = ActionDoc(
        actionId = cacheActionId,
        subSessionId = cacheActionProcessId
    )
    // Missing bot values default to id 0, an empty sub-session and mode -1, matching
    // MessageActionImpl's default BotDoc.
    val botDoc = BotDoc(
        botId = cacheBotId ?: 0L,
        subSessionId = cacheBotProcessId ?: "",
        botMode = cacheBotMode ?: -1
    )

    val messageOperator = chatSession.messageOperator
    val sessionId = chatSession.sessionId
    // The sub-session is the bot's process id when that is non-empty, otherwise the action's. For
    // example, no bot process id and action process id p1 give p1.
    val message =
        Message(
            subSessionId = botDoc.subSessionId.ifEmpty { actionDoc.subSessionId },
            actionId = actionDoc.actionId,
            sessionId = sessionId,
            processId = processId,
            messageType = 1,
            genStyle = genStyle,
        ).apply {
            val mixFeedExt = mutableMapOf<String, String>()
            if (interfereKey.isNotEmpty()) {
                mixFeedExt["multi_language_interfere_key"] = interfereKey
            }
            mixFeed = CommerceAgentMixFeed(
                id = entryFeedId,
                raw = mixFeedExt
            )
        }
    // These keys go into the caller's own extMap, so the caller sees them afterwards; the sub-bar
    // key is added only for non-zero values.
    if (interfereKey.isNotEmpty()) {
        extMap["multi_language_interfere_key"] = interfereKey
    }
    if (aiImageSubBar != 0) {
        extMap["active_ai_image_sub_bar"] = aiImageSubBar.toString()
    }
    messageOperator.execute(
        MessageActionImpl(
            op = 1,
            sendItem = message,
            conversationModel = chatSession,
            actionDoc = actionDoc,
            botDoc = botDoc,
            extraRequestInfo = extraRequestInfo,
            ext = extMap,
            withScrollAnimation = scrollImmediately,
        )
    )
}
