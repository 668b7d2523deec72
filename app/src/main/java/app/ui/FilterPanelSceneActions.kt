package app.ui

/** Intents dispatched from [FilterComposerFragment] back into [FilterPanelComponent]. */
data class FilterPanelSceneActions(
    val onStartSeek: () -> Unit,
    val onSeekBarProgressChange: (progress: Int) -> Unit,
    val onStopSeek: (intensity: Int) -> Unit,
    val deleteFilter: () -> Unit,
    val onCancelClick: () -> Unit,
)
