/*
 * Loads a conversation's messages between two times and maps each to a VideoCoverModel.
 */
package app.ui

class EntityListQuery(
    private val conversationId: String,
    private val startTime: Long,
    private val endTime: Long,
) {
    /**
     * Returns null, not an empty list, when the database or query yields null.
     */
    suspend fun run(): List<VideoCoverModel>? {
        val messageDao = AwemeMessageDatabaseProvider.getMessageDatabase() ?: return null
        return messageDao.queryMessagesWithin(conversationId, startTime, endTime)
            ?.map { it.toVideoCoverModel() }
    }
}
