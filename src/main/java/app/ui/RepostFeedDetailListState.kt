/*
 * Holds only the list state for repost feed detail items.
 */
package app.ui

data class RepostFeedDetailListState(override val listState: AssemListState<RepostFeedItem> = AssemListState()) : ExtendedListContract<RepostFeedDetailListState, RepostFeedItem>
