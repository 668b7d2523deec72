/*
 * Combines caption display data, tooltip state and debug data into one view state.
 */
package app.ui

data class CaptionViewState(
    val captionDisplayUI: CaptionDisplayUIData,
    val tooltipState: TooltipState,
    val captionDebugData: CaptionDebugData
) : ViewState
