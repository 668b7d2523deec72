/*
 * UI state for a comment list, holding optional init and has-comment results plus the list items.
 */
package app.ui

data class CommentListState(
    val init: ResultHolder<Boolean>? = null,
    override val listState: AssemListState<DiffItem2> = AssemListState(),
    val hasComment: ResultHolder<Boolean>? = null
) :
    ListViewModelState<CommentListState, DiffItem2>
