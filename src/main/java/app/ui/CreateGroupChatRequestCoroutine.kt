/*
 * Suspends until entryDataMgr.fetchRecInfo completes for the stored recId.
 */
package app.ui

class CreateGroupChatRequestCoroutine(private val entryDataMgr: CreateGroupChatEntryDataMgr, private val recId: Long) {
    suspend fun run() {
        entryDataMgr.fetchRecInfo(recId)
    }
}
