/*
 * Wraps an optional message as a chat card item with a fixed type code and two string resource
 * ids. Equality and hashing use all four values, so two instances around equal messages are equal.
 * Building one also advances a shared counter.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import com.ss.android.ugc.tiktok.lite.R

class AnswerRetryMessage(val message: Message?) : CommerceAgentCardItem {
    val msgType: Int? = -2000
    val plaintTextResourceId: Int = R.string.ep_
    val interativeTextResourceId: Int = R.string.ep9

    init {
        // Every construction calls nextToken, so even throwaway instances move the counter.
        CounterManager.nextToken()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerRetryMessage) return false
        return msgType == other.msgType &&
                message == other.message &&
                plaintTextResourceId == other.plaintTextResourceId &&
                interativeTextResourceId == other.interativeTextResourceId
    }

    override fun hashCode(): Int {
        // A null msgType or message hashes as 0, which agrees with equals treating two nulls as
        // equal.
        var result = msgType ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + plaintTextResourceId
        result = 31 * result + interativeTextResourceId
        return result
    }

    override fun toString(): String =
        "CommerceAgentAnswerRetryMessage(msgType=$msgType, message=$message, plaintTextResourceId=$plaintTextResourceId, interativeTextResourceId=$interativeTextResourceId)"
}
