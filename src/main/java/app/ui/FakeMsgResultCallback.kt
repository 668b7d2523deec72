/*
 * For status code 1 with a context carrying a uuid, forgets the conversation's stored pop-up uuid
 * in memory and on disk, then runs the callback. Status 1 without that context skips the callback.
 */
package app.ui

class FakeMsgResultCallback(
    val conversationId: String,
    val callback: () -> Unit,

    ) : OperationCallback {
    override fun onResult(chatPromptContext: ChatPromptContext?, statusCode: Int, statusMsg: String?) {
        if (statusCode == 1) {
            if (chatPromptContext == null) {
                return
            }
            if (chatPromptContext.uuid == null) return
            RelationshipCelebrationCache.fakeMsgUuids.remove(conversationId)
            RelationshipCelebrationCache.kevaRepo.erase(RelationshipCelebrationCache.fakeMsgUuidKey(conversationId))
        }
        callback.invoke()
    }
}
