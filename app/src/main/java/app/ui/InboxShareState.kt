/*
 * Holds the loading flag, item count and last refresh result for inbox sharing.
 */
package app.ui

data class InboxShareState(
    val isLoading: Boolean = false,
    val size: Int = 0,
    val lastRefreshMs: Long = -1L,
    val lastRefreshState: LoadState3<*> = AsyncUninitialized
) {

    /**
     * Computed once from size, so copy with a new size recomputes it.
     */
    val isEmpty: Boolean = size == 0
}
