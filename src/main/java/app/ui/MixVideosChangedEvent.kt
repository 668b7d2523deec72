/*
 * Immutable result of a videos load: items, paging flag and error.
 */
package app.ui

data class MixVideosChangedEvent(
    val success: Boolean,
    val data: List<VideoItemDataWrapper>,
    val isRefresh: Boolean,
    val hasMore: Boolean,
    val error: Throwable?
)
