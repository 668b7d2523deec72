/*
 * Asks the network source for bots of the default bot type and passes the first one to the
 * callback inside a trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo

internal suspend fun botInfoFromNetwork(function: suspend (IMAIBotInfo?) -> Unit) {
    TraceLogger.begin("SmartReplyBotInfoHelper@c7eb.getBotInfoFromNetwork\$1")
    val defaultBotType = SmartReplyServiceImpl.defaultBotType
    val bots = IMAIBotInfoFacade.listBots(defaultBotType, BotInfoSource.NETWORK)
    // This is null both when the list is null and when it is empty.
    val botInfo = bots?.firstOrNull()
    function(botInfo)
    TraceLogger.end("SmartReplyBotInfoHelper@c7eb.getBotInfoFromNetwork\$1")
}
