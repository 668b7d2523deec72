package app.ui

/**
 * Message reactions have been updated to the message.
 *
 * @property message the message.
 * @property oldReactions the reactions before the update.
 * @property newReactions the reactions after the update.
 * @property updateTimestamp the timestamp when the update was made.
 * @property senderUid the uid of the user who has updated the reactions.
 */
internal data class ReactionReceived(
    val message: Message2,
    val oldReactions: Map<String, List<MessageContent>>,
    val newReactions : Map<String, List<MessageContent>>,
    val updateTimestamp: Long?,
    val senderUid: Long?
) : PayloadKeys
