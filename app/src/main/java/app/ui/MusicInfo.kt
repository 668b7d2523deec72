/*
 * Pairs an optional numeric id with an optional name; either may be null.
 */
package app.ui

data class MusicInfo(
    val id: Long?,
    val name: String?
)
