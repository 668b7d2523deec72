package app.ui

/**
 * Conversation short ids to prefetch, together with the pool's capacity, threshold and status.
 */
data class PrefetchConversationIdsInfo(
    val convShortIds: List<Long>? = null,
    val capacity: Int = 0,
    val threshold: Int = 0,
    val status: PoolStatus = PoolStatus.READ_ONLY,
) {
    companion object {
        const val DEFAULT_VERSION = 0
    }
}
