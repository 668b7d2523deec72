/*
 * Switches the chat into a bot's mode. It first swaps the placeholder icon to the bot's icon, then
 * shows the bot's actions and marks it active on the message ability. After that, on an IO
 * coroutine, it either replays cached history or inserts opening placeholders. Each ability is
 * looked up on the host and skipped if absent.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.tako.botpage.actionbar.model.TakoActiveBotItem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility

fun enterBotMode(takoHost: AbilityHost, context: Context, item: TakoActiveBotItem, historyAction: Boolean, showActions: Boolean) {
    val chatUIAbility = takoHost.getAbility(TakoChatUIAbility::class.java, null)
    if (chatUIAbility != null) {
        val chatContainer = chatUIAbility.getChatContainer()
        val placeholderIcon = chatUIAbility.getPlaceholderIcon()
        // Swaps only while the default icon is shown; exitBotMode does the reverse.
        if (placeholderIcon != null && placeholderIcon.isDefaultIcon) {
            TakoPlaceholderIcon.runWithContainer(chatContainer) { placeholderIcon.showBotIcon(chatContainer) }
        }
    }
    val chatAbility = takoHost.getAbility(IMessageAbility::class.java, null)
    if (chatAbility != null) {
        TakoConversationManager.cacheKeys.isCachedTrue(item.bot.botSource, item.bot.botId, null)
        // Read before the launch, so the coroutine sees the cache as it was on entry.
        val cachedEntry = TakoConversationManager.cacheKeys.getCachedEntry(item.bot.botSource, item.bot.botId, null)
        chatAbility.showBotActions(context, item, true)
        chatAbility.setActiveBot(item)
        val coroutineScope = CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher)
        coroutineScope.launch {
            // Cached content is replayed only when the caller asked for history; otherwise the bot
            // starts fresh.
            if (cachedEntry != null && historyAction) {
                chatAbility.replacePlaceholders(item, cachedEntry.let { it.cache to it.conversationConfig })
            } else {
                if (item.isSearchBot && cachedEntry != null) {
                    // A cached search bot gets placeholders only if the opening list has at most
                    // one entry and the feed is empty.
                    if (chatAbility.buildFinalOpeningList().size <= 1 && chatAbility.isFeedListEmpty()) {
                        chatAbility.insertPlaceholders(item, null)
                    }
                } else {
                    chatAbility.insertPlaceholders(item, null)
                }
                // Runs in both non-history branches, even when no placeholders were inserted.
                if (showActions) {
                    chatAbility.processOpeningFeed()
                }
            }
        }
    }
}
