/*
 * Immutable pair of panel and category strings, compared by value.
 */
package app.ui

data class CategoryInfo2(
    val panel: String,
    val category: String
)
