/*
 * Groups the repository, intensity store and logic store as one value.
 */
package app.ui

data class BuildInFilterSource(
        val repository: EditorConfig2,
        val intensityStore: FilterIntensityStore,
        val logicStore: FilterHandler,
)
