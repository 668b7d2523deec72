/*
 * Checks whether a conversation with the given group id and key exists, using the client's
 * createConversation use case, inside a trace section.
 */
package app.ui

/** DefaultIMUseCaseCenter.retryCreateGroupConversationWithId (`$1`). */
private suspend fun imRetryGroupContinuation(
    useCaseCenter: DefaultIMUseCaseCenter,
    groupId: Long,
    conversationKey: String,
) {
    TraceSection.begin("DefaultIMUseCaseCenter@568c.retryCreateGroupConversationWithId\$1")
    useCaseCenter.client.createConversationUseCase()
        .checkConversationExists(groupId, conversationKey)
    TraceSection.end("DefaultIMUseCaseCenter@568c.retryCreateGroupConversationWithId\$1")
}
