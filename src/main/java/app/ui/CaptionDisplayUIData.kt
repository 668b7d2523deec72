/*
 * Groups caption text, display state, edit-hint flag and optional update event for rendering.
 */
package app.ui

data class CaptionDisplayUIData(
    val captionText: String,
    val captionIUDisplayState: CaptionDisplayState,
    val showEditHint: Boolean,
    val captionUpdateParams: CaptionEvent?
)
