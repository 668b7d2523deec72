/*
 * Immutable event value whose equality and hashing come from all three fields.
 */
package app.ui

/**
 * IM chat room event.
 */
data class IMChatRoomEvent(
    val conversationId: String,
    val uuid: String,
    val eventType: Int,
) {
    /**
     * Quotes both string fields, unlike the generated data-class text.
     */
    override fun toString(): String =
        "IMChatRoomEvent(conversationId='$conversationId', uuid='$uuid', eventType=$eventType)"
}
