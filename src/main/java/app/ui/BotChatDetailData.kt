/*
 * Serializable HierarchyData with nullable bot info and a BotDetailCallback stored as enterFrom.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo

import java.io.Serializable

data class BotChatDetailData(
    val botInfo: IMAIBotInfo?,
    val enterFrom: BotDetailCallback
) : Serializable, HierarchyData
