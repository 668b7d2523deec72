/*
 * Header state: the scene, the current loading state, and whether the panel was opened from the
 * edit panel.
 */
package app.ui

data class CaptionFillerWordHeaderStates(
    val contextData: CaptionFillerWordScene,
    val loadingState: CaptionState,
    val fromEditPanel: Boolean = false
)
