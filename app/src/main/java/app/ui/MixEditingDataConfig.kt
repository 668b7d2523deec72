/*
 * Holds panel key and whether and in which scene data is fetched.
 */
package app.ui

data class MixEditingDataConfig(
    val panelKey: String = "editing_assets",
    val fetchDataOnlyWhenNeed: Boolean = false,
    val fetchDataScene: String = ""
)
