package app.ui

class MessageRequestStoryAggregation(
    private val source: MessageRequestManager
) {
    suspend fun run() {
        TraceLogger.begin("MessageRequestStoryAggregationSource@b8bb.<init>\$1")
        val chatHistorys = source.conversations
        val listToCollection: List<BaseShowContent> = listOf<BaseShowContent>(
            *chatHistorys.values.toTypedArray<BaseShowContent>()
        )
        val aggregationCount: Long = source.countUnreadStrangers(listToCollection)
        for (listener in source.listeners) {
            listener.aggregate(aggregationCount)
        }
        TraceLogger.end("MessageRequestStoryAggregationSource@b8bb.<init>\$1")
    }
}
