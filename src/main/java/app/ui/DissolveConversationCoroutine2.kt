/*
 * Dissolves a conversation through the center's use case between MethodTracer begin and end calls;
 * sendNotice and the callback pass straight through, and the callback is typed for a String
 * result.
 */
package app.ui

class DissolveConversationCoroutine2(
    private val center: DefaultIMUseCaseCenter,
    private val conversationId: String,
    private val sendNotice: Boolean,
    private val callback: ResultCallback36<String>
) {
    suspend fun execute() {
        MethodTracer.begin("DefaultIMUseCaseCenter@568c.dissolveConversation\$1")
        center.useCases.dissolveConversationUseCase().dissolveConversation(conversationId, sendNotice, callback)
        MethodTracer.end("DefaultIMUseCaseCenter@568c.dissolveConversation\$1")
    }
}
