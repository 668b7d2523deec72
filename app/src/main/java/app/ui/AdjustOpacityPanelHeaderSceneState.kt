/*
 * Immutable holder for one non-null edit type string, compared by value.
 */
package app.ui

data class AdjustOpacityPanelHeaderSceneState(
    val editType: String
)
