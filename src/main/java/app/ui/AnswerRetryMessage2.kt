/*
 * Represents a chat list entry that offers to retry an answer, wrapping an optional Message
 * together with two fixed string resources. Its list type is the constant -2000, and each instance
 * draws its own id from IdCounter once, at construction, and reports it as a string.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.tiktok.lite.R

class AnswerRetryMessage2(val message: Message?) : MessageTypeState {
    override val msgType: Int?
        get() = -2000

    val plainTextResourceId = R.string.ep_
    val interactiveTextResourceId = R.string.ep9

    /**
     * Read once per instance, so the id reported by retrieveIncrementalId stays the same for the
     * object's lifetime.
     */
    private val incrementalId = IdCounter.next()

    override var messageTopMargin: Int = BubbleMarginConfig.defaultMargin()

    override fun retrieveIncrementalId(): String {
        return incrementalId.toString()
    }

    /**
     * Equality leaves out incrementalId and messageTopMargin, so two instances wrapping equal
     * messages compare equal even though their ids differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerRetryMessage2) return false

        if (msgType != other.msgType) return false
        if (message != other.message) return false
        if (plainTextResourceId != other.plainTextResourceId) return false
        if (interactiveTextResourceId != other.interactiveTextResourceId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = msgType?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + plainTextResourceId
        result = 31 * result + interactiveTextResourceId
        return result
    }

    override fun toString(): String {
        return buildString {
            append("TakoAnswerRetryMessage(")
            append("msgType=").append(msgType)
            append(", message=").append(message)
            append(", plaintTextResourceId=").append(plainTextResourceId)
            append(", interativeTextResourceId=").append(interactiveTextResourceId)
            append(")")
        }
    }
}
