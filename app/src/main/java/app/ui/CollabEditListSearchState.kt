/*
 * Immutable search state holding a keyword that defaults to empty.
 */
package app.ui

data class CollabEditListSearchState(
    val keyword: String = ""
)
