/*
 * Immutable UI state for a mention list, where every field is optional and defaults to null.
 */
package app.ui

public final data class MentionListStates(
    val config: BasePageSource<Long>? = null,
    val initialList: List<MentionUIItem>? = null,
    val listCellState: MentionListCellUIState? = null
) {
}
