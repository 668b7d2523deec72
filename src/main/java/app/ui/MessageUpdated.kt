package app.ui

/**
 * A message was updated.
 *
 * @property oldMessage the old message.
 * @property message the updated message.
 * @property changes a set of keys indicating what has been updated.
 */
internal data class MessageUpdated(
    val message: Message2,
    val changes: Set<@JvmWildcard UpdateType>,
    val msgSource: Int
) : PayloadKeys {
    /**
     * Declared outside the constructor, so it is always null and excluded from equals, hashCode
     * and copy.
     */
    val oldMessage: Message2? = null

    override fun toString() =
        "Updated(oldMessage=$oldMessage, message=$message, changes=$changes, msgSource=$msgSource)"
}
