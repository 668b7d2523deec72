/*
 * One scene entry in ConflictStatus: item name, optional sub value and UiInfo.
 */
package app.ui

data class ConflictSceneResult(
    val item: String,
    val sub: Any?,
    val uiInfo: UiInfo?
)
