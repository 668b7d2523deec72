/*
 * Reloads the signed-in user's mention item and stores it as currentUser, stopping early on a
 * non-numeric ID, a missing handler or a null result.
 */
package app.ui

suspend fun InputBoxUIComponent.refreshMyselfMention() {
    val currentUserId =
        ServiceLocator30.locator().accountService.getCurrentUserID().toLongOrNull() ?: return
    val listener = inputBoxHost.inputBoxEventHandler ?: return
    val updatedList = listener.loadMentionItems(listOf(currentUserId)) ?: return

    updatedList.firstOrNull()?.let { item ->
        ConfigPairs.logger.log("MentionDataItem", "input box refreshMyself: $item")
        setState { copy(currentUser = item) }
    }
}
