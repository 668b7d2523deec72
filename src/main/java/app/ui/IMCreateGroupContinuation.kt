/*
 * Creates a conversation through the client's createConversation use case, passing every argument
 * through unchanged, inside a trace section.
 */
package app.ui

/** DefaultIMUseCaseCenter.createGroupConversation (`$1`). */
private suspend fun imCreateGroupContinuation(
    useCaseCenter: DefaultIMUseCaseCenter,
    conversationType: Int,
    memberIds: List<Long>,
    name: String,
    orderIndex: Map<String, String>,
    extra: String,
    ext: String,
    ext2: String,
    ext3: String,
    ext4: String,
    isAdmin: Boolean?,
    params: CreateGroupParams,
) {
    TraceSection.begin("DefaultIMUseCaseCenter@568c.createGroupConversation\$1")
    // The use case is fetched from the client on every call, and the argument order must match
    // createConversation's parameter list.
    useCaseCenter.client.createConversationUseCase()
        .createConversation(conversationType, memberIds, name, orderIndex, extra, ext, ext2, ext3, ext4, isAdmin, params)
    TraceSection.end("DefaultIMUseCaseCenter@568c.createGroupConversation\$1")
}
