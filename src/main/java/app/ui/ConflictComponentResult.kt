/*
 * Pairs a component name with an optional UiInfo inside ConflictStatus.
 */
package app.ui

data class ConflictComponentResult(
    val component: String,
    val uiInfo: UiInfo?
)
