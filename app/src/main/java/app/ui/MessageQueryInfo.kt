/*
 * Holds the conversation, type and scene filters, time floor and limit of one message query.
 */
package app.ui

data class MessageQueryInfo(
    val conversationId: String,
    val filterOutMessageTypes: List<Int>,
    val minimumCreateTime: Long,
    val messageType: Int?,
    val messageScene: String?,
    val limit: Int?
) {
}
