/*
 * Wraps one add-members call on the center's use cases in MethodTracer begin and end calls,
 * handing the request and callback through unchanged.
 */
package app.ui

class AddMembersCoroutine(
    private val center: DefaultIMUseCaseCenter,
    private val request: AddMemberRequest,
    private val callback: ResultCallback36<List<ConversationMember>>
) {
    suspend fun execute() {
        MethodTracer.begin("DefaultIMUseCaseCenter@568c.addMembers\$1")
        center.useCases.addMembersUseCase().addMembers(request, callback)
        MethodTracer.end("DefaultIMUseCaseCenter@568c.addMembers\$1")
    }
}
