package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility

fun exitBotMode(hostComponent: AbilityHost, context: Context, activeBot: TakoActiveBotItem, callback: (() -> Unit)? = null) {
    val chatUIAbility = hostComponent.getAbility(TakoChatUIAbility::class.java, null)
    if (chatUIAbility != null) {
        val chatContainer = chatUIAbility.getChatContainer()
        val placeholderIcon = chatUIAbility.getPlaceholderIcon()
        // Restores only when a bot icon is shown, mirroring enterBotMode.
        if (placeholderIcon != null && !placeholderIcon.isDefaultIcon) {
            TakoPlaceholderIcon.runWithContainer(chatContainer) { placeholderIcon.showDefaultIcon(chatContainer) }
        }
    }
    val messageAbility = hostComponent.getAbility(IMessageAbility::class.java, null)
    if (messageAbility != null) {
        // Empty bot item that takes the place of the active bot
        val placeholderBot = TakoActiveBotItem(TakoBotInfo(1L, 1), "", "", "", 0L)
        // False only when the bot was entered by "click_see_conversation" and no message was sent
        // for its processId.
        val fromSearch = activeBot.enterMethod != "click_see_conversation" || messageAbility.isMessageSent(activeBot.processId)
        messageAbility.showBotActions(context, placeholderBot, true)
        messageAbility.setActiveBot(null)
        val coroutineScope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)
        coroutineScope.launch {
            // The add-to text, with fallback "To", is used when updateActionsShowAll returns true;
            // otherwise the opening prompt text, with an empty fallback.
            val addMsg = if (messageAbility.updateActionsShowAll(placeholderBot, false, fromSearch)) TKKt.getTakoStr(BotStr.callAi_add_to, "To") else TKKt.getTakoStr(BotStr.select_ai_opening, "")
            // A conversation entry is keyed by its processId and any other entry by its bot ID.
            val prevId = if (activeBot.enterMethod == "click_see_conversation") activeBot.processId else activeBot.bot.botId.toString()
            // For example, bot ID 42 with botSource 3 gives "a_42_3".
            val outgoingId = "a_${prevId}_${activeBot.bot.botSource}"
            // finishTime is in milliseconds, while createdAt is that clock times 1000, i.e.
            // microseconds.
            messageAbility.handleOutgoingMessage(
                Message(
                    processId = outgoingId,
                    type = MessageType.BOT_TEXT,
                    finishTime = System.currentTimeMillis(),
                    rawContent = toMsgContent(
                        TakoMsgData(
                            uniqueId = outgoingId,
                            botInfo = "",
                            msgType = MessageType.BOT_TEXT,
                            statusText = addMsg,
                            isAnimating = false,
                            createdAt = System.currentTimeMillis() * 1000
                        )
                    )
                )
            )
            messageAbility.clearSenderQuery()
        }
        val history = TakoPrefs.getActiveBotHistory()
        // Both botId and botTag must match, so entries with the same ID but another tag stay.
        history.items.removeAll { entry -> entry.bot.botId == activeBot.bot.botId && entry.bot.botTag == activeBot.bot.botTag }
        TakoPrefs.setActiveBotHistory(history)
    }
    // Runs right away, without waiting for the launched message coroutine.
    callback?.invoke()
}
