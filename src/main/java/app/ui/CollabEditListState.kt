/*
 * Data-class state that wraps a list state of DiffItem entries.
 */
package app.ui

data class CollabEditListState(
    override val listState: AssemListState<DiffItem> = AssemListState(),
) : ExtendedListContract<CollabEditListState, DiffItem>
