package app.ui

/**
 * Update AI Group Shot card message.
 *
 * Flow:
 * 1. Fetch message by ID
 * 2. If found, apply transformer
 * 3. Hand the updated message back to the message service
 *
 * @param conversationId ID used to look up the message
 * @param transformer    Function applied to the message
 */
suspend fun aiGroupShotCardUpdateCoroutine(
    conversationId: Long,
    transformer: (Message2) -> Message2,
) {
    TraceSection.begin("AIGroupShotUtil@623c.updateAIGroupShotCardMessage\$1")

    // Fetch the AI Group Shot card message by ID
    val messages = ConversationRepository
        .getImService(MessageServiceHolder.HOLDER)
        .fetchMessagesSuspend(listOf(conversationId))

    // Only the first fetched message is used. An empty result means no update is made.
    val message = messages.firstOrNull()
    if (message != null) {
        // Apply transformation
        val updated = transformer(message)

        // Reached only when a message was found. It is sent with a fixed event text and a null
        // third argument.
        ConversationRepository.getImService(MessageServiceHolder.HOLDER)
            .retryMessage(CardUpdateEvent("Hide AI Group Shot adding-photo status"), updated, null)
    }

    TraceSection.end("AIGroupShotUtil@623c.updateAIGroupShotCardMessage\$1")
}
