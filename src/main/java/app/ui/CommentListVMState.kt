/*
 * Data-class state that pairs a DiffItem list state with an optional OneShot scroll value, which
 * is null by default.
 */
package app.ui

data class CommentListVMState(
    override val listState: AssemListState<DiffItem> = AssemListState(),
    val scrollState: OneShot<Int>? = null,
) : ExtendedListContract<CommentListVMState, DiffItem>
