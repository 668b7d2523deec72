package app.ui

/** A step with its highlight state and condition text. */
data class PlaybookStepItem(
    val step: PlaybookStep,
    val isHighlightRunning: Boolean,
    val conditionText: String?,
)
