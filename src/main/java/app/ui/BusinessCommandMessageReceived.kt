/*
 * Wraps one received BusinessCommandMessage as a ChannelHolder7 event, with equality and hashing
 * passed through to the message itself.
 */
package app.ui

import com.bytedance.im.core.common.statusmsg.BusinessCommandMessage

class BusinessCommandMessageReceived(
    val message: BusinessCommandMessage
) : ChannelHolder7 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessCommandMessageReceived) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is exactly the message's own hash, so two wrappers hash the same whenever their
        // messages do.
        return message.hashCode()
    }

    override fun toString(): String {
        return "BusinessCommandMessageReceived(message=$message)"
    }

}
