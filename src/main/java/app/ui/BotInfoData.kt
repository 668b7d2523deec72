/*
 * Wraps an optional TakoBotInfo so that two wrappers are equal exactly when their bot infos are
 * equal. The hash code and text form come from that same value.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo

/** Wraps a [TakoBotInfo]; equality and hash code follow it. */
class BotInfoData(
    botItem: TakoBotInfo?,
) : MarkerInterfaceA {
    val botInfo: TakoBotInfo? = botItem

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BotInfoData) return false
        // Equality goes to TakoBotInfo's own equals, so two wrappers of null bot info are equal.
        if (botInfo != other.botInfo) return false
        return true
    }

    override fun hashCode(): Int {
        val it = botInfo
        if (it != null) {
            return it.hashCode()
        }
        // A null bot info hashes to 0. This matches equals, which treats all null wrappers as
        // equal.
        return 0
    }

    override fun toString(): String {
        val sb = StringBuilderUtils.newBuilder()
        sb.append("TakoEnterAIBotlData")
        sb.append('(')
        sb.append("botInfo=")
        sb.append(botInfo)
        sb.append(')')
        return StringBuilderUtils.build(sb)
    }
}
