/*
 * Holds one tab's position, display name and class string as immutable data.
 */
package app.ui

data class TabInfo(
    val index: Int,
    val name: String,
    val tabClass: String
)
