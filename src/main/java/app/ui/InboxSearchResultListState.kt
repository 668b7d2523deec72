/*
 * List state that adds a page load flag and optional user filter data.
 */
package app.ui

data class InboxSearchResultListState(
    val pageLoadState: InboxSearchLoadFlag,
    val filterUIData: InboxSearchUserFilterUIData?,
    override val listState: AssemListState<InboxSearchChunk>
) : ExtendedListContract<InboxSearchResultListState, InboxSearchChunk>
