/*
 * Wraps a recently added bot as a diffable list item identified by its bot id alone. Content
 * equality checks the bot id, name and avatar, while equals and hashCode compare the whole bot and
 * the optional entry data.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo

class RecentlyAddItem(
    val bot: TakoBotInfo,
    val enterBotCenterData: EnterBotCenterData?
) : DiffItem {

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other is RecentlyAddItem && other.bot.botId == bot.botId
    }

    /**
     * Changes to any other bot field, or to the entry data, are not reported as content changes.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        if (other !is RecentlyAddItem) {
            return false
        }
        if (other.bot.botId != bot.botId) {
            return false
        }
        if (other.bot.botName != bot.botName) {
            return false
        }
        if (other.bot.botAvatar != bot.botAvatar) {
            return false
        }
        return true
    }

    override fun getChangePayload(other: DiffItem): Any? {
        // No payload is given, so changed contents are signalled without any partial-update
        // details.
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentlyAddItem) return false

        if (bot != other.bot) return false
        if (enterBotCenterData != other.enterBotCenterData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bot.hashCode()
        // A null entry data contributes 0, so items that differ only by having no entry data can
        // still hash differently from each other.
        result = 31 * result + (enterBotCenterData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RecentlyAddItem(bot=$bot, enterBotCenterData=$enterBotCenterData)"
    }

}
