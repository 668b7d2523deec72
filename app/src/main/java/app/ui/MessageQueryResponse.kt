/*
 * Pairs a message query with the list of messages it returned.
 */
package app.ui

data class MessageQueryResponse(
    val messageQueryInfo: MessageQueryInfo,
    val messageResultList: List<ChatMessage4>
) {
}
