/*
 * Leaves a conversation through the center's use case between MethodTracer begin and end calls,
 * forwarding the id, the sendNotice flag and a String-typed callback unchanged.
 */
package app.ui

class LeaveConversationCoroutine(
    private val center: DefaultIMUseCaseCenter,
    private val conversationId: String,
    private val sendNotice: Boolean,
    private val callback: ResultCallback36<String>
) {
    suspend fun execute() {
        MethodTracer.begin("DefaultIMUseCaseCenter@568c.leaveConversation\$1")
        center.useCases.leaveConversationUseCase().leaveConversation(conversationId, sendNotice, callback)
        MethodTracer.end("DefaultIMUseCaseCenter@568c.leaveConversation\$1")
    }
}
