/*
 * Wraps one bot under a category as a diffable list item. Identity is the category plus the bot
 * id, while equals and hashCode also compare the whole bot and the optional entry data.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo

class BotCenterItem(
    val category: String,
    val bot: TakoBotInfo,
    val enterBotCenterData: EnterBotCenterData?
) : DiffItem {

    override fun areItemTheSame(other: DiffItem): Boolean {
        // The same bot under two categories counts as two different items.
        return other is BotCenterItem && other.category == category && other.bot.botId == bot.botId
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        // Always reports unchanged contents, so once two items match by identity, no content
        // change is signalled even when bot fields differ.
        return true
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BotCenterItem) return false

        if (category != other.category) return false
        if (bot != other.bot) return false
        if (enterBotCenterData != other.enterBotCenterData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + bot.hashCode()
        // A null entry data contributes 0.
        result = 31 * result + (enterBotCenterData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BotCenterItem(category=$category, bot=$bot, enterBotCenterData=$enterBotCenterData)"
    }

}
