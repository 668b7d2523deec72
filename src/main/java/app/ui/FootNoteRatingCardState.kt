/*
 * Rating card view state: an optional animation state, a rate result starting at 0, and a reset
 * flag.
 */
package app.ui

data class FootNoteRatingCardState(
    val toggleAnimationState: ToggleAnimationState? = null,
    val rateResult: Int = 0,
    val resetCleanModeFlag: Boolean = false
) : ViewState
