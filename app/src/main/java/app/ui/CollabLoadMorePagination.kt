package app.ui

/**
 * Collab invite 各段的分页状态，每段为 <offset, hasMore>
 */
internal data class CollabLoadMorePagination(
    val recent: Pair<Long, Boolean>,
    val friend: Pair<Long, Boolean>,
    val follow: Pair<Long, Boolean>,
    val mentioned: Pair<Long, Boolean>,
    val customSorted: Pair<Long, Boolean> = 0L to false,
)
