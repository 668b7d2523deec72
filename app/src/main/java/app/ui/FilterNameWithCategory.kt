/*
 * Pairs a filter's name with its category, which may be null.
 */
package app.ui

internal data class FilterNameWithCategory(
    val filterName: String,
    val category: String?
)
