/*
 * Holds one deferred value of message-list updates and exposes it under the DeferredValue type.
 */
package app.ui

class MessageListStates (
    messageListUpdates: DeferredValueImpl<Pair<List<Message>, Long>>
) {

    val messageListUpdates: DeferredValue<Pair<List<Message>, Long>> = messageListUpdates

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageListStates) return false
        // Two instances are equal only when their update values are equal, which matches hashCode
        // below.
        if (messageListUpdates != other.messageListUpdates) return false
        return true
    }

    public override fun hashCode(): Int {
        return messageListUpdates.hashCode()
    }

    public override fun toString(): String {
        return "MessageListStates(messageListUpdateEvent=$messageListUpdates)"
    }
}
