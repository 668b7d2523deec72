/*
 * Holds one filter's name and the three objects the panel is built from.
 */
package app.ui

data class FilterSourceData(
    val name: String,
    val repository: EditorConfig2,
    val intensitySource: FilterValueProvider,
    val logicStore: FilterHandler
)
