/*
 * Panel state: the owning component, an unsupported-resource flag, consumable show and update
 * events, and the chosen capitalization.
 */
package app.ui

data class CaptionFormatContentStates(
    val contextData: CaptionFormatComponent,
    val isUsingUnsupportedResources: Boolean,
    val sheetShownEvent: ConsumeOnce<Unit>?,
    val selectedStateUpdateEvent: ConsumeOnce<Unit>?,
    val selectedCapitalizationState: CapitalizationState
)
