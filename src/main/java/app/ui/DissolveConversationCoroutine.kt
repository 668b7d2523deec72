/*
 * Calls the service's dissolveConversation with the given text and an empty list.
 */
package app.ui

/** Coroutine body of GroupMemberUtil.registerConversationModel$1$onDissolveConversation$1. */
private suspend fun GroupAdminService.dissolveConversationCoroutine(text: String) {
    dissolveConversation(text, emptyList())
}
