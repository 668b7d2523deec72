/*
 * Removes the listed member ids from a conversation through the center's use case between
 * MethodTracer begin and end calls. The params map and callback are forwarded unchanged, and the
 * callback is typed for a member list.
 */
package app.ui

class RemoveMembersCoroutine(
    private val center: DefaultIMUseCaseCenter,
    private val conversationId: String,
    private val memberIds: List<Long>,
    private val params: Map<String, String>,
    private val callback: ResultCallback36<List<ConversationMember>>
) {
    suspend fun execute() {
        MethodTracer.begin("DefaultIMUseCaseCenter@568c.removeMembers\$1")
        center.useCases.removeMembersUseCase().removeMembers(conversationId, memberIds, params, callback)
        MethodTracer.end("DefaultIMUseCaseCenter@568c.removeMembers\$1")
    }
}
