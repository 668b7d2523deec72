/*
 * Bundles four immutable grid-layout settings, defaulting to off, zero, zero and no fixed item
 * width.
 */
package app.ui

data class GridPageParams(
    val autoMatchWidth: Boolean = false,
    val marginStartAndEnd: Int = 0,
    val minSpaceWidth: Int = 0,
    val itemWidth: Int? = null
)
