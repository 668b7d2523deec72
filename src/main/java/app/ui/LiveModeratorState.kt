/*
 * State of the moderator list: an async empty-list flag plus the list of items.
 */
package app.ui

data class LiveModeratorState(
    val isEmptyList: LoadState3<Boolean> = AsyncUninitialized,
    override val listState: AssemListState<ModeratorItem> = AssemListState()
) : ExtendedListContract<LiveModeratorState, ModeratorItem>
