/*
 * Describes a message card whose identity is its msgId alone.
 */
package app.ui

class DynamicCardMessage (
    val msgId: String,

    val ongoingMessages: Int,

    val extras: String,

    val isDynamicCard: Boolean,

    val isLynxReused: Boolean
) {
    /**
     * equals and hashCode both use only msgId, so two instances with the same id but different
     * counts, extras or flags are equal and collide as keys.
     */
    override
    fun hashCode(): Int =
        msgId.hashCode()

    /**
     * toString prints ongoingMessages under the label messageType and extras under dynamicType.
     */
    override
    fun toString(): String =
        "msgId=$msgId, " +
        "messageType=$ongoingMessages, " +
        "isDynamicCard=$isDynamicCard, " +
        "isLynxReused=$isLynxReused, " +
        "dynamicType=$extras"

    override
    fun equals(other: Any?): Boolean {
        val outlineStrings = other as? DynamicCardMessage ?: return false
        return msgId == outlineStrings.msgId
    }
}
