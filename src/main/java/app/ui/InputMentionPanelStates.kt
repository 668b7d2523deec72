/*
 * Immutable panel state that components change through copy; showOrHide wraps its flag in
 * EventValue.
 */
package app.ui

data class InputMentionPanelStates(
    val showOrHide: EventValue<Boolean> = EventValue(false),
    val initialList: List<MentionPanelUiItem>? = null,
    val config: ListStateProvider<*>? = null,
    val panelMaxHeight: Int = DimenUtils3.toIntPx(dp(259)),
    val errorText: String? = null,
    val keyword: String? = null,
    val panelTopPos: Int? = null
)
