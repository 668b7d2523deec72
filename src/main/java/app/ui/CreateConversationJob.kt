/*
 * Creates a conversation for the configured bot with an id from ConversationIdUtil.buildId(5,
 * botId) and returns its conversationId; any exception yields an empty string instead.
 */
package app.ui

class CreateConversationJob(
    private val service: AiChatGenerateService,
) {
    suspend fun run(): String =
        try {
            service
                .getRepository()
                .createRequest(
                    ConversationIdUtil.buildId(
                        5,
                        AiChatConfig.get().aiChatBotId,
                    ),
                ).await<Conversation>()
                .conversationId
        } catch (e: Exception) {
            ""
        }
}
