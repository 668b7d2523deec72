/*
 * Immutable UI state for match option settings, with defaults for each field.
 */
package app.ui

data class MatchOptionSettingUIState(
    val gameOptionSelection: Int = 0,
    val icyClashEnable: Boolean = true,
    val aICommentaryEnable: Boolean = false,
    val aIHistoryDataShareEnable: Boolean = false,
    val giftSelectionUrls: List<String> = emptyList(),
)
