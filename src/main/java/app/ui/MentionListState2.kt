/*
 * Data-class state that wraps a list state of DiffItem entries.
 */
package app.ui

data class MentionListState2(
    override val listState: AssemListState<DiffItem> = AssemListState(),
) : ExtendedListContract<MentionListState2, DiffItem> {

    /**
     * The printed name is MentionListState, not this class's own name.
     */
    override fun toString() = "MentionListState(listState=$listState)"
}
