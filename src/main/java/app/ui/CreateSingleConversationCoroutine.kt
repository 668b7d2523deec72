/*
 * Opens a single conversation by passing the type, target id and callback to the center's use
 * case, between MethodTracer begin and end calls that share one label.
 */
package app.ui

class CreateSingleConversationCoroutine(
    private val center: DefaultIMUseCaseCenter,
    private val type: Int,
    private val targetId: Long,
    private val callback: ContentUpdateCallback<Conversation>
) {
    suspend fun execute() {
        MethodTracer.begin("DefaultIMUseCaseCenter@568c.createSingleConversation\$1")
        center.useCases.createSingleConversationUseCase().createSingleConversation(type, targetId, callback)
        MethodTracer.end("DefaultIMUseCaseCenter@568c.createSingleConversation\$1")
    }
}
