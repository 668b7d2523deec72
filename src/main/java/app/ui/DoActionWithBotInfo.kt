/*
 * Resolves a bot for the default bot type and fills the shared holder first from the local source,
 * then from the network only if it is still empty. The first bot, or null, goes with the action to
 * botInfoActionCoroutine on the main dispatcher. The holder keeps the list, so later calls with a
 * filled holder skip both lookups.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun doActionWithBotInfo(holder: ValueBox<List<IMAIBotInfo>>, action: (IMAIBotInfo) -> Unit) {
    TraceLogger.begin("SmartReplyBotInfoHelper@c7eb.doActionWithBotInfo\$1")
    val item: List<IMAIBotInfo>? = holder.element
    if (item == null || item.isEmpty()) {
        val defaultBotType = SmartReplyServiceImpl.defaultBotType
        val bots = IMAIBotInfoFacade.listBots(defaultBotType, BotInfoSource.LOCAL)
        holder.element = bots
    }
    // The holder is read again because the local lookup may have left it null or empty.
    val item2: List<IMAIBotInfo>? = holder.element
    if (item2 == null || item2.isEmpty()) {
        val defaultBotType2 = SmartReplyServiceImpl.defaultBotType
        val bots2 = IMAIBotInfoFacade.listBots(defaultBotType2, BotInfoSource.NETWORK)
        holder.element = bots2
    }
    val items: List<IMAIBotInfo>? = holder.element
    // getOrNull(0) returns null instead of throwing when neither source returned anything.
    val botInfo = items?.getOrNull(0)
    withContext(Dispatchers.Main, botInfoActionCoroutine(action, botInfo))
    TraceLogger.end("SmartReplyBotInfoHelper@c7eb.doActionWithBotInfo\$1")
}
