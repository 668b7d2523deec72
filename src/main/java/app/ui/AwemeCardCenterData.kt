/*
 * Wraps a chat message as a diffable list item: two items are the same entry when their message
 * uuids match, and unchanged when their contentPB values are equal.
 */
package app.ui

data class AwemeCardCenterData(
    val messageProperty: ActionsState<ChatMessage>
) : DiffItem {
    /**
     * Read once at construction, so later reassignments of messageProperty's value are not seen
     * here.
     */
    val message = messageProperty.value

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other is AwemeCardCenterData && message.contentPB == other.message.contentPB
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return if (other is AwemeCardCenterData) {
            message.uuid == other.message.uuid
        } else {
            other == this
        }
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
