package app.ui

/**
 * State data class describing the current state of the bottom entrance UI.
 */
data class TakoBottomEntranceState(
    val hintText: String,
    val recommendText: String?,
) : ViewState
