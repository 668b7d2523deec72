/*
 * Holds the template list's DiffItem2 list state and a first-load flag, which default to empty and
 * false.
 */
package app.ui

data class IntelligentBoardTemplateForYouListVMState(
    override val listState: AssemListState<DiffItem2> = AssemListState(),
    val isFirstLoading: Boolean = false,
) : ExtendedListContract<IntelligentBoardTemplateForYouListVMState, DiffItem2>
