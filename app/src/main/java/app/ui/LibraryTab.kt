/*
 * Pairs a tab's display name with an integer category id.
 */
package app.ui

data class LibraryTab(
    val tabName: CharSequence,
    val categoryId: Int
)
