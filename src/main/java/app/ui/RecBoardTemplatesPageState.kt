/*
 * Holds a recommended templates list's state, which defaults to an empty list, isFirstLoading
 * false and a selectedPosition of -1, outside any list index.
 */
package app.ui

data class RecBoardTemplatesPageState(
    override val listState: ListState<RecommendTemplateItem> = ListState(),
    val isFirstLoading: Boolean = false,
    val selectedPosition: Int = -1,
) : ExtendedListContract<RecBoardTemplatesPageState, RecommendTemplateItem>
