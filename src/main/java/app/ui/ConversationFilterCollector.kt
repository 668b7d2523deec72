/*
 * Maps each emitted list to the first entry whose conversation id matches, and emits null
 * downstream when none does.
 */
package app.ui

class ConversationFilterCollector<T>(
    private val downstream: FlowCollector2<ConversationEntry2?>,
    private val conversationId: String
) : FlowCollector2<T> {
    override suspend fun emit(value: T) {
        val match: ConversationEntry2? = (value as List<ConversationEntry2>).firstOrNull {
            it.conversation.conversationId == conversationId
        }
        downstream.emit(match)
    }
}
