/*
 * Represents a pinned disclaimer row in the message list. It is identified only by its uuid, which
 * defaults to a fresh random value, so each instance built with the default is unequal to every
 * other.
 */
package app.ui

class AIBotPinnedDisclaimerMessage(
    val uuid: String = IdGenerator.randomUuid()
) : MessageTypeState {

    override var messageTopMargin: Int = BubbleMarginConfig.defaultMargin()

    override val msgType: Int? = -3000

    /**
     * The uuid also serves as the incremental id.
     */
    override fun retrieveIncrementalId(): String {
        return uuid
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIBotPinnedDisclaimerMessage) return false

        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

    override fun toString(): String {
        return "AIBotPinnedDisclaimerMessage(uuid=$uuid)"
    }
}
